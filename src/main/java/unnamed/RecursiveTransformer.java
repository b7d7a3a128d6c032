package unnamed;

import java.io.IOException;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class RecursiveTransformer extends ForwardingFileSystem {
    public RecursiveTransformer(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink sink(Path token, boolean mustCreate) throws IOException {
        Path link = token.parent();
        if (link != null) {
            createDirectories(link);
        }
        return super.sink(token, mustCreate);
    }
}
