/*
 * Adapts a Coil DiskLruCache.Snapshot to Closeable, so closing this handle closes the held
 * snapshot.
 */
package unnamed;

import coil.disk.DiskLruCache;

import java.io.Closeable;

public final class ClosableSourceHandle implements Closeable {

    public final DiskLruCache.Snapshot source;

    public ClosableSourceHandle(DiskLruCache.Snapshot source) {
        this.source = source;
    }

    @Override
    public final void close() {
        this.source.close();
    }
}
