package unnamed;

public final class ThrowingContinuation extends ContinuationBase {
    public ThrowingContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is returned unchanged once throwOnFailure has accepted it.
        AppPrefs.throwOnFailure(result);
        return result;
    }
}
