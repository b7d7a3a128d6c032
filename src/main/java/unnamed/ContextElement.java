/*
 * Base for a coroutine context element tied to one key, so the element acts as a one-element
 * context on its own. fold applies the operation once to this element, get returns this only for a
 * matching key, and minusKey and plus use the standard CoroutineContext default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public ContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public Object fold(Object r, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(r, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Keys are compared with equals, not identity, so an equal key object still finds this
        // element; any other key gives null.
        if (Intrinsics.areEqual((Object) getKey(), (Object) key)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
