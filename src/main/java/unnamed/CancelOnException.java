package unnamed;

public final class CancelOnException extends Lambda implements SuspendFunction1 {
    final ContinuationImpl $cont;
    final ResumeCallbackDelegate this$0;

    public CancelOnException(ContinuationImpl continuationImpl, ResumeCallbackDelegate delegate) {
        super(1);
        this.$cont = continuationImpl;
        this.this$0 = delegate;
    }

    /**
     * Cancels the continuation with a null cause. The received Throwable is not passed on.
     */
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ContinuationImpl continuationImpl = this.$cont;
        // Only makes a null this$0 throw.
        this.this$0.getClass();
        continuationImpl.cancel((Throwable) null);
        return Unit.INSTANCE;
    }
}
