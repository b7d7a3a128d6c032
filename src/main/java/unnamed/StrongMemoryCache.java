/*
 * Contract of a cache's strong layer: set stores a bitmap with extras under a key, get looks one
 * up, trimMemory sheds entries by level.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The strong half of a memory cache: holds bitmaps by key until trimmed.
 */
public interface StrongMemoryCache {
    void set(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);

    MemoryCache.Value get(MemoryCache.Key key);

    void trimMemory(int level);
}
