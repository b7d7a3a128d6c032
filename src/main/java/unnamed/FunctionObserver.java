/*
 * Adapts a Kotlin Function1 to an androidx.lifecycle Observer: onChanged passes each value
 * straight to the wrapped function. It also implements FunctionAdapter, and equals and hashCode
 * both rest on the wrapped function, so two separately built wrappers around one function instance
 * behave as the same observer in equality-based lookups such as removal.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts function to a LiveData Observer. Every kind branch forwards to the same
 * function, so that value does not change behaviour here.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Set once in the constructor and read only by the switch statements.
     */
    public final int kind;

    /**
     * Held by reference and never replaced; hashCode calls its hashCode, so a null function makes
     * hashCode throw NullPointerException.
     */
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Each branch returns the same function, whatever kind holds.
     */
    @Override
    public final Function getFunctionDelegate() {
        // This is the value that equals and hashCode both go through.
        switch (this.kind) {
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

    @Override
    public final void onChanged(Object value) {
        // The function's return value is dropped, and anything it throws reaches the caller of
        // onChanged.
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return;
            case 1:
                this.function.invoke(value);
                return;
            case 2:
                this.function.invoke(value);
                return;
            case 3:
                this.function.invoke(value);
                return;
            case 4:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }

    /**
     * Equality rests on the delegate alone, not on kind. A new wrapper around the same
     * function therefore equals one already registered.
     */
    @Override
    public final boolean equals(final Object other) {
        // Starts false so that a failed type check falls through to unequal.
        boolean equal = false;
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. Null or any
                // other type is unequal.
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    // The other side may be any class with both interfaces, not only
                    // FunctionObserver. Intrinsics.areEqual is null-safe and defers to the
                    // delegate's equals, so one function instance wrapped twice compares equal.
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                return equal;
            case 1:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                return equal;
            case 2:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                return equal;
            case 3:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                return equal;
            case 4:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                return equal;
            default:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                return equal;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Hashes the same value that equals compares, so equal wrappers get equal hashes,
                // as HashMap and HashSet require.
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
