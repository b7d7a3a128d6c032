/*
 * A scoped coroutine that hands its result back to the caller's continuation. afterResume resumes
 * that continuation directly, while afterCompletion resumes it through its interceptor with
 * cancellation checks. Both convert the completion state with recoverResult, which turns a
 * completed exception into a failed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ResumeContinuation extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation continuation;

    public ResumeContinuation(Continuation continuation, CoroutineContext context) {
        super(context, true, true);
        this.continuation = continuation;
    }

    @Override
    public void afterResume(Object state) {
        continuation.resumeWith(
          CompletionStateKt.recoverResult(state, continuation)
        );
    }

    @Override
    public final boolean isScopedCoroutine() {
        // Marks this coroutine as scoped, so its result goes to the caller.
        return true;
    }

    @Override
    public void afterCompletion(Object state) {
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        DispatchedContinuationKt.resumeCancellableWith(
          intercepted,
          CompletionStateKt.recoverResult(state, continuation),
          null
        );
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation cont = continuation;
        // Only a CoroutineStackFrame continuation can be a caller frame; otherwise null.
        return (cont instanceof CoroutineStackFrame) ? (CoroutineStackFrame) cont : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // This frame has no stack trace element of its own.
        return null;
    }
}
