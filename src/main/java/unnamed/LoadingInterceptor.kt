/*
 * Builds Coil Options from the request and the chain size. It then maps and fetches the data on
 * the fetcher dispatcher, and decodes raw source results on the decoder dispatcher. Any failure
 * other than cancellation becomes requestService's error result.
 */
package unnamed

import coil.fetch.DrawableResult
import coil.fetch.SourceResult
import coil.intercept.Interceptor
import coil.request.CachePolicy
import coil.request.ImageResult
import coil.request.Options
import coil.request.SuccessResult
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The last interceptor: maps the data, fetches it and decodes it with the loader's components.
 * Offline, the network is not used. There is no memory or disk cache and no transformation here.
 */
class LoadingInterceptor(
    private val imageLoader: RealImageLoader,
    private val systemCallbacks: NetworkMemoryCallbacks,
    private val requestService: RequestService
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        // When systemCallbacks reports offline, the network cache policy becomes DISABLED, which
        // keeps fetchers off the network; the other policies are copied from the request.
        val options = Options(
            request.context, request.bitmapConfig, request.colorSpace, chain.size, request.scale,
            RequestUtils.allowInexactSize(request), request.allowRgb565, request.premultipliedAlpha,
            request.diskCacheKey, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy,
            if (systemCallbacks.isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        )
        val components = imageLoader.components
        return try {
            withContext(request.fetcherDispatcher) {
                val data = components.map(request.data, options)
                // Only the fetcher is taken from the returned pair. A null means no registered
                // fetcher accepts the data, and the IllegalStateException from error is turned
                // into an error result by the catch.
                val fetcher = components.newFetcher(data, options, imageLoader)?.first
                    ?: error("Unable to create a fetcher that supports: $data")
                // A SourceResult still needs a decoder; a DrawableResult already carries a
                // drawable and is wrapped directly.
                when (val fetched = fetcher.fetch()) {
                    is SourceResult -> {
                        val decoder = components.newDecoder(fetched, options, imageLoader)?.first
                            ?: error("Unable to create a decoder that supports: $data")
                        val decoded = withContext(request.decoderDispatcher) { decoder.decode() }
                            ?: error("Unable to decode: $data")
                        SuccessResult(decoded.drawable, request, fetched.dataSource, null, null, decoded.isSampled, false)
                    }
                    is DrawableResult -> SuccessResult(fetched.drawable, request, fetched.dataSource, null, null, fetched.isSampled, false)
                    null -> error("Unable to fetch: $data")
                }
            }
        } catch (throwable: Throwable) {
            // Coroutine cancellation uses this exception type, so rethrowing it lets the
            // cancellation go on instead of being reported as a failed load.
            if (throwable is CancellationException) throw throwable
            requestService.errorResult(request, throwable)
        }
    }
}
