/*
 * Holds the open sources of one DiskLruCache entry, tagged with the entry's key and sequence
 * number, and closes all of them together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okio.Source;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiskCacheSnapshot implements Closeable {
    public final DiskLruCache cache;
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;

    public DiskCacheSnapshot(DiskLruCache cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Intrinsics.checkNotNullParameter(key, "key");
        // lengths is checked for null but not stored; only the sources list is kept.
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
            // closeQuietly swallows close errors, so one failing source does not stop the rest
            // from being closed.
            Util.closeQuietly((Source) it.next());
        }
    }
}
