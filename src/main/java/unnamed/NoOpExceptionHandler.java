/*
 * A coroutine context element, keyed by the key passed in, whose handleException is empty.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NoOpExceptionHandler extends ContextElement implements ExceptionHandler {
    /**
     * Errors passed here are dropped: nothing is logged or rethrown.
     */
    @Override
    public final void handleException(Throwable exception) {
    }

    public NoOpExceptionHandler(CoroutineContext.Key contextKey) {
        super(contextKey);
    }
}
