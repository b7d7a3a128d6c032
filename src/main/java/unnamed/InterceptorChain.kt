/*
 * Carries a request through Coil's interceptors one step at a time without mutating itself.
 * proceed hands the interceptor at index a copy pointing one step on, and withRequest and withSize
 * also return copies. proceedWithInterceptors starts such a chain at index 0.
 */
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

/** Walks a request through the interceptors from index on; each proceed hands it to the next. */
class InterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Interceptor>,
    val index: Int,
    override val request: ImageRequest,
    override val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean
) : Interceptor.Chain {
    override fun withRequest(request: ImageRequest): Interceptor.Chain = copy(request = request)

    override fun withSize(size: Size): Interceptor.Chain = copy(size = size)

    override suspend fun proceed(request: ImageRequest): ImageResult {
        // The last interceptor must return a result itself; a proceed from it would index past the
        // list and throw.
        val interceptor = interceptors[index]
        // With two interceptors, the first proceed runs interceptor 0 with a chain at index 1.
        return interceptor.intercept(copy(index = index + 1, request = request))
    }

    private fun copy(index: Int = this.index, request: ImageRequest = this.request, size: Size = this.size) =
        InterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)
}

/** Runs the loader's interceptors on a request; a placeholder bitmap marks it as cached. */
suspend fun proceedWithInterceptors(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    eventListener: EventListener,
    placeholderBitmap: Bitmap?
): ImageResult = InterceptorChain(
    request, imageLoader.interceptors, 0, request, size, eventListener, placeholderBitmap != null
).proceed(request)
