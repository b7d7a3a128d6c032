/*
 * A one-argument function that, when invoked with a Throwable, cancels the continuation it was
 * built with and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancelOnException extends Lambda implements Function1 {
    final CancellableContinuationImpl continuation;
    final ResumeCallbackDelegate delegate;

    public CancelOnException(CancellableContinuationImpl continuationImpl, ResumeCallbackDelegate delegate) {
        super(1);
        this.continuation = continuationImpl;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Throwable or null; any other type throws ClassCastException here,
        // before the continuation is touched.
        Throwable cause = (Throwable) value;
        CancellableContinuationImpl continuationImpl = this.continuation;
        // Only makes a null delegate throw.
        this.delegate.getClass();
        continuationImpl.cancel((Throwable) null);
        // Unit is returned only to satisfy Function1; callers get no other result.
        return Unit.INSTANCE;
    }
}
