/*
 * Only pairs the two caches; both references are set once in the constructor and never replaced.
 */
package unnamed;

/**
 * A memory cache in two halves: the strong cache is read first, then the weak entries.
 */
public final class RealMemoryCache {
    public final StrongMemoryCache strongCache;
    public final WeakMemoryCache weakCache;

    public RealMemoryCache(StrongMemoryCache strongCache, WeakMemoryCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
