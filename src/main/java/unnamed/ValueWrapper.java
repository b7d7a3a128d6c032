/*
 * A Coil SizeResolver that returns the same fixed Size at once, without suspending or using the
 * continuation.
 */
package unnamed;

import coil.size.Size;
import coil.size.SizeResolver;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper implements SizeResolver {

    public final Size value;

    public ValueWrapper(Size wrappedValue) {
        value = wrappedValue;
    }

    @Override
    public final Object size(Continuation continuation) {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hashing follow only the wrapped Size, so two wrappers of equal sizes
        // compare equal and can replace each other as keys.
        return (other instanceof ValueWrapper) && Intrinsics.areEqual(value, ((ValueWrapper)other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
