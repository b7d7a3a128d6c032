package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job

/**
 * Builds the block that runs [block] while the job of the running coroutine may interrupt the thread.
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> blockingRun(block: () -> T): suspend CoroutineScope.() -> T = body@{
    // An interrupt raised while the block runs is reported as cancellation, with the interrupt as
    // its cause.
    val context = this.coroutineContext
    try {
        val job = context.job
        val threadState = InterruptibleJob(job)
        // Completion of the job, including cancellation, triggers the handler, which can interrupt
        // this thread while the block runs.
        threadState.handle = job.invokeOnCompletion(true, true, threadState::cancel)
        val stateUpdater = InterruptibleJob.STATE_UPDATER
        // claim the working state before running the block
        while (true) {
            val state = stateUpdater.get(threadState)
            if (state != 0) {
                // States 2 and 3 let the block run. Any other nonzero state is invalid.
                if (state != 2 && state != 3) {
                    InterruptibleJob.throwIllegalState(state)
                }
            } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                continue
            }
            try {
                return@body block()
            } finally {
                // This runs whether the block returns or throws.
                threadState.disposeInternal()
            }
        }
        // The loop only ends by returning the block's result, so this is never reached.
        @Suppress("UNREACHABLE_CODE")
        throw IllegalStateException()
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation")
            .initCause(e)
    }
}
