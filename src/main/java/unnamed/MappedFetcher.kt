/*
 * Wraps coil's Fetcher.fetch in a static suspend call for a request whose data is already mapped.
 */
package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.ImageRequest

/**
 * The fetch step of an image request whose data is already mapped: the chosen fetcher reads the
 * data; a fetcher that yields nothing fails the request.
 */
class MappedFetcher {
    companion object {
        /**
         * Suspends on fetcher.fetch(); a null result throws IllegalStateException with mappedData
         * in its message, so callers never receive a null FetchResult.
         */
        @JvmStatic
        suspend fun fetchMapped(
            mappedFetcher: MappedFetcher,
            fetcher: Fetcher,
            components: ComponentRegistry,
            request: ImageRequest,
            mappedData: Any?,
            options: DecodeConfig,
            eventListener: EventListener
        ): FetchResult = fetcher.fetch() ?: throw IllegalStateException("Unable to fetch data: $mappedData")
    }
}
