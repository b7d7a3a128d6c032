package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts function to a LiveData Observer. Every DEFAULT_VALUE branch forwards to the same
 * function, so that value does not change behaviour here.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

    public final int DEFAULT_VALUE;

    public final Function1 function;

    public FunctionObserver(int DEFAULT_VALUE2, Function1 function2) {
        this.DEFAULT_VALUE = DEFAULT_VALUE2;
        this.function = function2;
    }

    /**
     * Each branch returns the same function, whatever DEFAULT_VALUE holds.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.DEFAULT_VALUE) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            case 3:
                return this.function;
            case 4:
                return this.function;
            default:
                return this.function;
        }
    }

    /**
     * Passes each changed value through unchanged, null included.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.DEFAULT_VALUE) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    /**
     * Equality rests on the delegate alone, not on DEFAULT_VALUE. A new wrapper around the same
     * function therefore equals one already registered.
     */
    @Override
    public final boolean equals(final Object obj) {
        boolean z = false;
        switch (this.DEFAULT_VALUE) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. Null or any
                // other type is unequal.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
        }
    }

    /**
     * Hashes only the delegate, to match equals. A null function throws here.
     */
    @Override
    public final int hashCode() {
        switch (this.DEFAULT_VALUE) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            case 4:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
