package unnamed;

/**
 * equals and hashCode follow the wrapped value, so wrappers of equal values are interchangeable as
 * map keys.
 */
public final class ValueWrapper implements ValueProvider {

    public final WrappedValue value;

    public ValueWrapper(WrappedValue wrappedValue) {
        value = wrappedValue;
    }

    @Override
    public final Object getValue(SuspendingContinuation suspendingContinuation) {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ValueWrapper) && Intrinsics.d(value, ((ValueWrapper)obj).value);
    }

    @Override
    public final int hashCode() {
        // value must not be null, since its hashCode is called directly.
        return value.hashCode();
    }
}
