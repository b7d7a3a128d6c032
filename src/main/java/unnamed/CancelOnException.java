package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancelOnException extends Lambda implements Function1 {
    final CancellableContinuationImpl $cont;
    final ResumeCallbackDelegate this$0;

    public CancelOnException(CancellableContinuationImpl continuationImpl, ResumeCallbackDelegate delegate) {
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
        CancellableContinuationImpl continuationImpl = this.$cont;
        // Only makes a null this$0 throw.
        this.this$0.getClass();
        continuationImpl.cancel((Throwable) null);
        return Unit.INSTANCE;
    }
}
