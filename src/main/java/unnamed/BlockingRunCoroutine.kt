package unnamed

import java.util.concurrent.CancellationException

/**
 * Builds the block that runs [block] while the job of the running coroutine may interrupt the thread.
 */
fun <T> blockingRun(block: () -> T): suspend CoroutineScope.() -> T = body@{
    // An interrupt raised while the block runs is reported as cancellation, with the interrupt as
    // its cause.
    val context = this.coroutineContext
    try {
        val job = CoreUtils.job(context)
        val threadState = ThreadState(job)
        // Completion of the job, including cancellation, triggers the handler, which can interrupt
        // this thread while the block runs.
        threadState.cancelHandle = CoreUtils.invokeOnCompletion(job, true, true, threadState)
        val stateUpdater = ThreadState.stateUpdater
        // claim the working state before running the block
        while (true) {
            val state = stateUpdater.get(threadState)
            if (state != 0) {
                // States 2 and 3 let the block run. Any other nonzero state is invalid.
                if (state != 2 && state != 3) {
                    ThreadState.invalidState(state)
                }
            } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                continue
            }
            try {
                return@body block()
            } finally {
                // This runs whether the block returns or throws.
                threadState.clearInterrupt()
            }
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation")
            .initCause(e)
    }
}
