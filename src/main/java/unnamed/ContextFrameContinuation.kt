/*
 * Continuation wrapper that passes results to frame unchanged but reports its own context. For
 * debugging, it names frame as the caller when frame is a stack frame and gives no stack trace
 * element of its own.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Resumes [frame] but reports [context] as its own, so a block started with it runs under that
 * context. Used by KtUtils.callInContext.
 */
class ContextFrameContinuation<T>(
    private val frame: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = frame as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) = frame.resumeWith(result)

    override fun getStackTraceElement(): StackTraceElement? = null
}
