package unnamed;

import java.io.Closeable;

public final class ClosableSourceHandle implements Closeable {

    public final ClosableSource source;

    public ClosableSourceHandle(ClosableSource source2) {
        this.source = source2;
    }

    /**
     * Closing the handle closes the wrapped source. Nothing here guards against a second close.
     */
    @Override
    public final void close() {
        this.source.close();
    }
}
