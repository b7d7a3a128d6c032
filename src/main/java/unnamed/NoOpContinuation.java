package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NoOpContinuation extends ContextElement implements ExceptionHandler {
    /**
     * Errors passed here are dropped: nothing is logged or rethrown.
     */
    @Override
    public final void handleException(Throwable exception) {
    }

    public NoOpContinuation(CoroutineContext.Key contextKey) {
        super(contextKey);
    }
}
