/*
 * A coroutine context element that serves as its own key, so a context holding it can look it up
 * with the shared instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key
{

    public static final EmptyContext instance = new EmptyContext();

    @Override
    final public Object fold(final Object initial, final Function2 operation)
    {
        // Folds over a single element: operation runs once, with initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    final public CoroutineContext.Element get(final CoroutineContext.Key key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        // Equality with this object decides the lookup, and every other key yields null.
        if(Intrinsics.areEqual(this, key))
        {
            return this;
        }
        return null;
    }

    @Override
    final public CoroutineContext.Key getKey()
    {
        return this;
    }

    @Override
    final public CoroutineContext minusKey(final CoroutineContext.Key key)
    {
        // Uses the standard Element behavior from the Kotlin library.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    final public CoroutineContext plus(final CoroutineContext coroutineContext)
    {
        return CoroutineContext.DefaultImpls.plus(this, coroutineContext);
    }
}
