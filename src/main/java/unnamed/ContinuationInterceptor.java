/*
 * Contract for a coroutine context element that wraps continuations and is later handed them back
 * for release.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
