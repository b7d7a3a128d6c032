package unnamed;

import coil.disk.DiskLruCache;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

public final class RequestContext {
    public final FileSystem connection;
    public final DiskLruCache stateHolder;

    public RequestContext(long n, CoroutineDispatcher dispatcher, FileSystem connection, Path token) {
        this.connection = connection;
        // The state holder receives the same connection that this object keeps.
        this.stateHolder = new DiskLruCache(connection, token, dispatcher, n, 1, 2);
    }
}
