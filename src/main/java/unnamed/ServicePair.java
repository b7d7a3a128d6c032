package unnamed;

import coil.memory.MemoryCache;

/**
 * Pairs the memory cache that is trimmed with the one that is cleared. Both fields are final.
 */
public final class ServicePair {
    public final MemoryCache first;
    public final MemoryCache second;

    public ServicePair(MemoryCache first, MemoryCache second) {
        this.first = first;
        this.second = second;
    }
}
