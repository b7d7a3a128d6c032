package unnamed;

/**
 * The one edit in progress on a CacheEntry of an ExceptionStateHolder cache.
 */
public final class CacheEditor {
    public final ExceptionStateHolder cache;
    public final CacheEntry entry;

    public CacheEditor(ExceptionStateHolder cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }
}
