/*
 * Runs a Coil image request on the given loader and suspends until its result, success or error,
 * is ready.
 */
package unnamed

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlinx.coroutines.CoroutineScope

class RequestLambda(private val imageLoader: ImageLoader, private val request: ImageRequest) {

    suspend operator fun invoke(scope: CoroutineScope) : ImageResult {
        return imageLoader.execute(request)
    }
}
