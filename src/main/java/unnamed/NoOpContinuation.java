package unnamed;

public final class NoOpContinuation extends ContextElement implements ExceptionHandler {
    /**
     * Errors passed here are dropped: nothing is logged or rethrown.
     */
    @Override
    public final void handleInvocationError(Throwable exception) {
    }

    public NoOpContinuation(ContextKey contextKey) {
        super(contextKey);
    }
}
