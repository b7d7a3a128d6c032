/*
 * Wraps an okio FileSystem so that opening a sink first creates the file's missing parent
 * directories; every other call is forwarded unchanged.
 */
package unnamed;

import java.io.IOException;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class FileSourceCache extends ForwardingFileSystem {
   public FileSourceCache(FileSystem origin) {
      super(origin);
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
