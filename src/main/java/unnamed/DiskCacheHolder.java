/*
 * Pairs a file system with the DiskLruCache that the constructor builds on it; callers read both
 * through final fields.
 */
package unnamed;

import coil.disk.DiskLruCache;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

public final class DiskCacheHolder {
    public final FileSystem fileSystem;
    public final DiskLruCache cache;

    /**
     * maxSize comes first in this constructor but is passed fourth to DiskLruCache, after the
     * dispatcher.
     */
    public DiskCacheHolder(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        // The cache receives the same file system that this object keeps.
        this.cache = new DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2);
    }
}
