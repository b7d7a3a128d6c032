/*
 * A suspend block meant to be launched in a coroutine: it ignores the scope it is given, sleeps,
 * then calls action and drops its return value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits delayMillis, then hands value to action. Cancelling the job during the wait drops the
 * value (the debounce of TextChangeAction kind 0).
 */
class DelayedBlock(
    private val delayMillis: Long,
    private val action: (Any?) -> Any?,
    private val value: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        action(value)
    }
}
