/*
 * Mutable copy of a coil ComponentRegistry's five component lists, which callers can extend. The
 * companion turns such lists back into a registry.
 */
package unnamed

import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

/**
 * Open lists of a registry's components, starting from an existing registry; registryOf builds
 * the registry back from such lists, keeping their order.
 */
class ComponentRegistryBuilder(registry: ComponentRegistry) {
    /**
     * toMutableList makes a new list, so additions here leave the source registry unchanged.
     */
    val interceptors: MutableList<Interceptor> = registry.interceptors.toMutableList()
    val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>> = registry.mappers.toMutableList()
    val keyers: MutableList<Pair<Keyer<*>, Class<*>>> = registry.keyers.toMutableList()
    val fetchers: MutableList<Pair<Fetcher.Factory<*>, Class<*>>> = registry.fetcherFactories.toMutableList()
    val decoders: MutableList<Decoder.Factory> = registry.decoderFactories.toMutableList()

    fun addMapper(mapper: Mapper<*, *>, type: Class<*>) {
        // The pair is appended at the end, so an added mapper comes after those copied from the
        // registry.
        mappers += mapper to type
    }

    fun addFetcher(factory: Fetcher.Factory<*>, type: Class<*>) {
        fetchers += factory to type
    }

    companion object {
        /**
         * The casts widen star-projected types to Any to fit Builder.add's signatures; nothing is
         * checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        fun registryOf(
            interceptors: List<Interceptor>,
            mappers: List<Pair<Mapper<*, *>, Class<*>>>,
            keyers: List<Pair<Keyer<*>, Class<*>>>,
            fetchers: List<Pair<Fetcher.Factory<*>, Class<*>>>,
            decoders: List<Decoder.Factory>
        ): ComponentRegistry {
            val builder = ComponentRegistry.Builder()
            // Each list is added in its given order, and builder order becomes the registry's
            // order.
            interceptors.forEach { builder.add(it) }
            mappers.forEach { builder.add(it.first as Mapper<Any, *>, it.second as Class<Any>) }
            keyers.forEach { builder.add(it.first as Keyer<Any>, it.second as Class<Any>) }
            fetchers.forEach { builder.add(it.first as Fetcher.Factory<Any>, it.second as Class<Any>) }
            decoders.forEach { builder.add(it) }
            return builder.build()
        }
    }
}
