/*
 * Ignores its scope and calls target once with an empty string, which means no failure message.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Run on the main dispatcher when an SSE stream ends normally: tells the target, with no message.
 */
class SseClosedTask(private val target: (String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target("")
    }
}
