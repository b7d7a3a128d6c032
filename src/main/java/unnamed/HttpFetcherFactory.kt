/*
 * Turns http and https uris into fetchers that each run one blocking call on the loader's call
 * factory and hand the body to Coil as a network image. Other schemes get null and are left to
 * other factories.
 */
package unnamed

import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.network.HttpException
import coil.request.Options
import okhttp3.Call
import okhttp3.Request

/**
 * Fetches http and https uris with the loader's call factory; no per-call event listeners are made.
 * There is no disk cache here:
 * every fetch goes to the network (respectCacheHeaders only matters with one).
 */
class HttpFetcherFactory(
    private val eventListenerFactoryLazy: Lazy<*>,
    private val callFactoryLazy: Lazy<*>,
    private val respectCacheHeaders: Boolean
) : Fetcher.Factory<Uri> {
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        if (data.scheme != "http" && data.scheme != "https") return null
        return object : Fetcher {
            override suspend fun fetch(): FetchResult {
                val request = Request.Builder().url(data.toString()).headers(options.headers).build()
                val response = (callFactoryLazy.value as Call.Factory).newCall(request).execute()
                if (!response.isSuccessful) {
                    // Closing the failed response before throwing releases its connection.
                    response.close()
                    throw HttpException(response)
                }
                val body = response.body!!
                // The body stays open, so whoever reads the ImageSource must close it, as
                // IconDecoder does. A missing content type gives a null mime type.
                return SourceResult(ImageSource(body.source(), options.context), body.contentType()?.toString(), DataSource.NETWORK)
            }
        }
    }
}
