/*
 * An androidx LruCache measured by Entry.size, so maxSize is a budget in those units. Whenever an
 * entry leaves, whether evicted, removed or replaced by a new put, entryRemoved passes its bitmap,
 * extras and size to the WeakMemoryCache in owner.first.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The LRU behind a tag 8 TaggedDispatcher: sized in bytes, and an evicted bitmap moves to the
 * owner's weak cache.
 */
public final class StrongMemoryLru extends LruCache<MemoryCache.Key, StrongMemoryLru.Entry> {
    public final TaggedDispatcher owner;

    /**
     * maxSize uses the same unit as Entry.size.
     */
    public StrongMemoryLru(int maxSize, TaggedDispatcher owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(MemoryCache.Key key, Entry value) {
        // LruCache sums these sizes against maxSize, so an entry's size must not change while it
        // is cached; e.g. three entries of size 4 fill a cache of 12.
        return value.size;
    }

    @Override
    protected void entryRemoved(boolean evicted, MemoryCache.Key key, Entry oldValue, Entry newValue) {
        ((WeakMemoryCache) owner.first).set(key, oldValue.bitmap, oldValue.extras, oldValue.size);
    }

    /**
     * A strongly held bitmap with its extras and byte size.
     */
    public static final class Entry {
        public final Bitmap bitmap;
        public final Map extras;
        public final int size;

        public Entry(Bitmap bitmap, Map extras, int size) {
            this.bitmap = bitmap;
            this.extras = extras;
            this.size = size;
        }
    }
}
