package unnamed;

/**
 * Singleton that serves as its own key. get returns it only when that same object is asked for.
 */
public final class EmptyContext implements CoroutineContextElement, ContextKey
{

    public static final EmptyContext instance = new EmptyContext();

    @Override
    final public Object fold(final Object o, final SuspendFunction2 suspendFunction2)
    {
        // Applies the function once, with this as the only element.
        return suspendFunction2.invoke(o, this);
    }

    @Override
    final public CoroutineContextElement get(final ContextKey key)
    {
        Intrinsics.l(key, "key");
        if(Intrinsics.d(this, key))
        {
            return this;
        }
        return null;
    }

    @Override
    final public ContextKey getKey()
    {
        return this;
    }

    @Override
    final public CoroutineContext minusKey(final ContextKey key)
    {
        return SingletonList.minusKey(this, key);
    }

    @Override
    final public CoroutineContext plus(final CoroutineContext coroutineContext)
    {
        return SingletonList.plus(this, coroutineContext);
    }
}
