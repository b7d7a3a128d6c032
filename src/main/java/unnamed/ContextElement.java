package unnamed;

/**
 * Element that acts as a one-entry context. Lookups and folds see only this element.
 */
public abstract class ContextElement implements CoroutineContextElement {
    private final ContextKey key;

    public ContextElement(ContextKey key2) {
        this.key = key2;
    }

    /**
     * Calls operation once, with this as the only element.
     */
    @Override
    public <R> R fold(R r, SuspendFunction2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return (R) operation.invoke(r, this);
    }

    @Override
    public CoroutineContextElement get(ContextKey key2) {
        Intrinsics.checkNotNullParameter(key2, "key");
        // Key equality decides, so any key equal to this one finds this element.
        if (Intrinsics.areEqual((Object) getKey(), (Object) key2)) {
            return this;
        }
        return null;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key2) {
        return SingletonList.minusKey(this, key2);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return SingletonList.plus(this, context);
    }
}
