/*
 * Bridges a waiting SuspendState to a CancellableContinuationImpl, forwarding each call to that
 * continuation. When it resumes, it clears the state's stored result through
 * SuspendState.resultUpdater. onSuspend attempts a resume and returns a token, and that token is
 * later handed to onCompleted to finish the resume. Cancellation cleanup registers a segment and
 * index with the same continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.Segment;

public final class ResumeCallbackDelegate implements CallbackHost, ContinuationHost {

    public final SuspendState target;
    public final CancellableContinuationImpl delegate;

    public ResumeCallbackDelegate(SuspendState target, CancellableContinuationImpl delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void onInvoke(Function1 onCancellation, Object value) {
        // The slot is cleared before resuming, and the resume carries a CancelOnException built
        // from this delegate and this object as its cancellation handler.
        SuspendState.resultUpdater.set(this.target, null);
        CancelOnException cancelOnException = new CancelOnException(this.delegate, this);
        this.delegate.resume(Unit.INSTANCE, cancelOnException);
    }

    @Override
    public final void onFailure(Segment segment, int index) {
        // Registers the segment slot so the continuation's cancellation cleans it up.
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final Object onSuspend(Function1 onCancellation, Object value) {
        SuspendCallback suspendCallback = new SuspendCallback(this.target, this);
        // The value is cast to Unit, so any other type throws a ClassCastException here.
        Object token = this.delegate.tryResume((Unit) value, null, suspendCallback);
        // The slot is cleared only when the delegate returned a token; on null the stored result
        // stays.
        if (token != null) {
            SuspendState.resultUpdater.set(this.target, null);
        }
        return token;
    }

    @Override
    public final void onCompleted(Object token) {
        // Expects the token that onSuspend obtained from tryResume.
        this.delegate.completeResume(token);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
