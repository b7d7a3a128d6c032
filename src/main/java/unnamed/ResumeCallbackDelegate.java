package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.Segment;

/**
 * Forwards every callback to delegate, binding target into the callback objects it passes on.
 */
public final class ResumeCallbackDelegate implements CallbackHost, ContinuationHost {

    public final SuspendState target;
    public final CancellableContinuationImpl delegate;

    public ResumeCallbackDelegate(SuspendState target, CancellableContinuationImpl delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void onInvoke(Function1 suspendfunction1, Object obj) {
        // The target's result slot is cleared before the delegate receives the callback.
        SuspendState.resultUpdater.set(this.target, null);
        CancelOnException cancelOnException = new CancelOnException(this.delegate, this);
        this.delegate.resume(Unit.INSTANCE, cancelOnException);
    }

    @Override
    public final void onFailure(Segment failureCause, int i) {
        this.delegate.invokeOnCancellation(failureCause, i);
    }

    @Override
    public final Object onSuspend(Function1 suspendfunction1, Object obj) {
        SuspendCallback suspendCallback = new SuspendCallback(this.target, this);
        Object d = this.delegate.tryResume((Unit) obj, null, suspendCallback);
        // The slot is cleared only when the delegate returned a token; on null the stored result
        // stays.
        if (d != null) {
            SuspendState.resultUpdater.set(this.target, null);
        }
        return d;
    }

    @Override
    public final void onCompleted(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
