/*
 * Lazy value computed on the first getValue call, with no locking. The initializer is dropped
 * after it succeeds, which releases whatever it captured. If it throws, the value stays unset and
 * the next call retries. Serialization writes an already initialized lazy in its place, computing
 * the value first if needed, and direct deserialization is refused. Because UNINITIALIZED_VALUE is
 * compared by identity, a null result counts as computed.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazy implements Lazy, Serializable {
    private Function0 initializer;

    /**
     * UNINITIALIZED_VALUE marks "not yet computed", so a null result still counts as initialized.
     */
    private Object _value = AppUtils.UNINITIALIZED_VALUE;

    public UnsafeLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public final Object getValue() {
        if (this._value == AppUtils.UNINITIALIZED_VALUE) {
            Function0 action = this.initializer;
            Intrinsics.checkNotNull(action);
            this._value = action.invoke();
            this.initializer = null;
        }
        return this._value;
    }

    @Override
    public final boolean isInitialized() {
        return this._value != AppUtils.UNINITIALIZED_VALUE;
    }

    public final String toString() {
        return this._value != AppUtils.UNINITIALIZED_VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
