package unnamed;

public interface ContinuationInterceptor extends CoroutineContextElement {

    /**
     * Returns the continuation through which the given continuation is resumed.
     */
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
