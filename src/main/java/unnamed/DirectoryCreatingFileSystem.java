/*
 * An Okio file system that forwards everything to its delegate except sink, which first creates
 * any missing parent directories so a write into a new folder can proceed.
 */
package unnamed;

import java.io.IOException;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink sink(Path file, boolean mustCreate) throws IOException {
        Path parent = file.parent();
        // A path with no parent, such as a root, skips the directory step.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}
