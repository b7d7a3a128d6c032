package unnamed;

/**
 * A memory cache in two halves: the strong cache is read first, then the weak entries.
 */
public final class RealMemoryCache {
    public final StrongMemoryCache cache;
    public final WeakMemoryCache lruCache;

    public RealMemoryCache(StrongMemoryCache cache, WeakMemoryCache lruCache) {
        this.cache = cache;
        this.lruCache = lruCache;
    }
}
