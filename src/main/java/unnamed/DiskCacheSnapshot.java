package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Snapshot of the cache entry for key at sequenceNumber. Closing it closes every source it holds.
 */
public final class DiskCacheSnapshot implements Closeable {
    public final IOExceptionHandlerState cache;
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;

    /**
     * sources must not be null, since close() iterates it.
     */
    public DiskCacheSnapshot(IOExceptionHandlerState cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public final void close() {
        Iterator it = this.sources.iterator();
        while (it.hasNext()) {
            IoUtils.closeQuietly((CacheEntry) it.next());
        }
    }
}
