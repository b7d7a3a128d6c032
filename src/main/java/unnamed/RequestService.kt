/*
 * A missing-data failure prefers fallback and uses error when fallback is null; every other
 * failure uses error, which may itself be null. For example, null data with no fallback but an
 * error drawable gives the error drawable.
 */
package unnamed

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException

/** Request helpers of a RealImageLoader. */
class RequestService(val imageLoader: RealImageLoader, private val systemCallbacks: NetworkMemoryCallbacks) {
    /** A failed request shows its fallback drawable when it had no data, else its error drawable. */
    fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        val drawable = if (throwable is NullRequestDataException) request.fallback ?: request.error else request.error
        return ErrorResult(drawable, request, throwable)
    }
}
