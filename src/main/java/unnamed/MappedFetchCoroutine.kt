package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.Fetcher
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that hands the captured fetch state to [MappedFetcher.fetchMapped].
 */
fun mappedFetchBlock(
    mappedFetcher: MappedFetcher,
    fetchResult: ObjectRef<*>,
    components: ObjectRef<*>,
    request: ImageRequest,
    mappedData: Any?,
    options: ObjectRef<*>,
    eventListener: EventListener
): suspend CoroutineScope.() -> Any? = {
    MappedFetcher.fetchMapped(
        mappedFetcher,
        fetchResult.element as Fetcher,
        components.element as ComponentRegistry,
        request,
        mappedData,
        options.element as DecodeConfig,
        eventListener
    )
}
