/*
 * Counts as disposed once the job is no longer active. A finished or cancelled request therefore
 * reports disposed, and dispose then does nothing.
 */
package unnamed

import coil.request.Disposable
import coil.request.ImageResult
import kotlinx.coroutines.Deferred

/**
 * Handle of an enqueued request; kind 0 is a one-shot request, 1 a request for a view target.
 * Disposing cancels the job.
 */
class RequestDisposable(val kind: Int, override val job: Deferred<ImageResult>) : Disposable {
    override val isDisposed: Boolean
        get() = !job.isActive

    override fun dispose() {
        if (isDisposed) return
        job.cancel()
    }
}
