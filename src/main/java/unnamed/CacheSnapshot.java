/*
 * Closeable handle on a cache entry. Its close runs under the cache's monitor, lowers the entry's
 * count and may remove the entry.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A read of a CacheEntry's clean files. While open it keeps the entry from being deleted; closing
 * the last snapshot of a removed (zombie) entry deletes it.
 */
public final class CacheSnapshot implements Closeable {
    public final LruDiskCache cache;
    public final CacheEntry entry;
    private boolean closed;

    public CacheSnapshot(LruDiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void close() {
        synchronized (cache) {
            // Closing twice does nothing, so the count drops only once per snapshot.
            if (closed) {
                return;
            }
            closed = true;
            entry.writeCount--;
            // Only the close that brings the count to 0 removes a zombie entry. With two snapshots
            // open, for example, the first close leaves 1 and the entry stays.
            if (entry.writeCount == 0 && entry.zombie) {
                try {
                    cache.removeEntry(entry);
                } catch (IOException e) {
                    // Rethrown as an unchecked exception, because close here declares no checked
                    // exceptions.
                    throw new UncheckedIOException(e);
                }
            }
        }
    }
}
