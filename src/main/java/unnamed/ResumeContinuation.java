package unnamed;

public class ResumeContinuation extends CoroutineBase implements StackFrame {
    public final Continuation continuation;

    public ResumeContinuation(Continuation continuation, CoroutineContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public void afterResume(Object state) {
        // Resumes in place, without dispatching.
        continuation.resumeWith(
          Intrinsics.recoverResult(state)
        );
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterCompletion(Object state) {
        // On completion the caller resumes through the intercepted continuation, so it runs on its
        // dispatcher and can be cancelled.
        Continuation intercepted = Intrinsics.intercepted(continuation);
        Navigator.resumeCancellableWith(
          Intrinsics.recoverResult(state),
          intercepted
        );
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation cont = continuation;
        // Only a StackFrame continuation can be a caller frame; otherwise null.
        return (cont instanceof StackFrame) ? (StackFrame) cont : null;
    }
}
