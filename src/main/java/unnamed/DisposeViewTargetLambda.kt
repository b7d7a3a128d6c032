/*
 * Coroutine block that tears down the holder's request delegate by cancelling its job and
 * unregistering its target and itself from the lifecycle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DisposeViewTargetLambda(
    private val holder: RequestDelegateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val d = holder.delegate
        if (d != null) {
            val lifecycle = d.lifecycle
            d.job.cancel(null)
            d.target?.let { lifecycle.removeObserver(it) }
            lifecycle.removeObserver(d)
        }
        // Cleared in every case, so a later run finds no delegate.
        holder.delegate = null
    }
}
