/*
 * Keeps, per key, a list of weak bitmap references, so the cache itself never keeps a bitmap
 * alive. set keeps each list sorted by size and sweeps all lists through trim on the eleventh call
 * after each sweep. Both methods lock the cache object, so they never run at the same time.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps evicted from the strong cache, held weakly per key; the largest first. hits counts
 * operations since the last sweep of cleared references.
 */
public final class WeakMemoryCache {
    public final LinkedHashMap map = new LinkedHashMap();
    public int hits;

    public final synchronized void set(MemoryCache.Key key, Bitmap bitmap, Map extras, int size) {
        ArrayList entries = (ArrayList) map.get(key);
        if (entries == null) {
            entries = new ArrayList();
            map.put(key, entries);
        }
        int identityHashCode = System.identityHashCode(bitmap);
        WeakEntry entry = new WeakEntry(identityHashCode, new WeakReference(bitmap), extras, size);
        // Kept sorted by size, largest first; an entry for the same bitmap is replaced.
        int i = 0;
        for (; i < entries.size(); i++) {
            WeakEntry other = (WeakEntry) entries.get(i);
            // Example: sizes [300, 100] and a new size of 200. Index 0 fails, and index 1 has 200
            // >= 100, so the entry goes in there, giving [300, 200, 100]. With equal sizes, the
            // new entry goes in front.
            if (size >= other.size) {
                // The hash is a cheap first filter, and the referent comparison confirms the same
                // object, since two bitmaps can share a hash.
                if (other.identityHashCode == identityHashCode && other.ref.get() == bitmap) {
                    entries.set(i, entry);
                } else {
                    entries.add(i, entry);
                }
                break;
            }
        }
        // Reached when the list is empty or every entry is larger, so the new entry goes last.
        if (i == entries.size()) {
            entries.add(entry);
        }
        // Post-increment means the test sees the old count, so from 0 the sweep runs on the
        // eleventh set.
        if (hits++ >= 10) {
            trim();
        }
    }

    /**
     * Drops cleared references, and keys left with none, and restarts the count.
     */
    public final synchronized void trim() {
        hits = 0;
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            ArrayList entries = (ArrayList) iterator.next();
            entries.removeIf(e -> ((WeakEntry) e).ref.get() == null);
            if (entries.isEmpty()) {
                // Removing through the values iterator also drops the key from the map.
                iterator.remove();
            }
        }
    }
}
