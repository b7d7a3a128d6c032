/*
 * Serializes a coroutine context as an array of contexts. readResolve folds them back onto the
 * empty context with plus, so deserialization returns the combined context rather than this
 * holder. For example, [A, B] becomes A + B, and B replaces an A with the same key.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SerializedContext implements Serializable {
    private static final long serialVersionUID = 0L;
    private final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    private final Object readResolve() {
        CoroutineContext[] elements = this.elements;
        int length = elements.length;
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        for (int i = 0; i < length; i++) {
            context = context.plus(elements[i]);
        }
        return context;
    }
}
