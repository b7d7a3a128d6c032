package unnamed;

/**
 * Forwards every callback to delegate, binding target into the callback objects it passes on.
 */
public final class ResumeCallbackDelegate implements CallbackHost, ContinuationHost {

    public final SuspendState target;
    public final p9 delegate;

    public ResumeCallbackDelegate(SuspendState target, p9 delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void onInvoke(SuspendFunction1 suspendfunction1, Object obj) {
        // The target's result slot is cleared before the delegate receives the callback.
        SuspendState.resultUpdater.set(this.target, null);
        CancelOnException cancelOnException = new CancelOnException(this.target, this);
        this.delegate.a(cancelOnException, Unit.a);
    }

    @Override
    public final void onFailure(FailureCause failureCause, int i) {
        this.delegate.b(failureCause, i);
    }

    @Override
    public final CropResultHandler onSuspend(SuspendFunction1 suspendfunction1, Object obj) {
        SuspendCallback suspendCallback = new SuspendCallback(this.target, this);
        CropResultHandler d = this.delegate.d(suspendCallback, (Unit) obj);
        // The slot is cleared only when the delegate returned a handler; on null the stored result
        // stays.
        if (d != null) {
            SuspendState.resultUpdater.set(this.target, null);
        }
        return d;
    }

    @Override
    public final void onCompleted(Object obj) {
        this.delegate.f(obj);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.i;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
