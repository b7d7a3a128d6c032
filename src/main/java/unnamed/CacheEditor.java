/*
 * Holds only the cache and the entry it was opened for, and has no methods of its own.
 */
package unnamed;

/**
 * The one edit in progress on a CacheEntry of an LruDiskCache cache.
 */
public final class CacheEditor {
    public final LruDiskCache cache;
    public final CacheEntry entry;

    public CacheEditor(LruDiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }
}
