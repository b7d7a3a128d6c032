/*
 * Coroutine callback: getContext supplies the context, and resumeWith takes the result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
