/*
 * An input stream wrapper that passes reads, skips and close straight to its source. It answers
 * available() with a fixed large count and tracks only whether any read has returned end of
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ExifInterfaceInputStream extends InputStream {

    private final InputStream source;

    // Reported by available() until the end of the stream is reached
    public int availableBytes;

    /**
     * available() reports 1073741824 (2^30) until a read hits end of stream. Callers checking
     * available() keep reading until then.
     */
    public ExifInterfaceInputStream(InputStream source) {
        this.source = source;
        this.availableBytes = 1073741824;
    }

    /**
     * This is not a real byte count. It only drops to 0 after a read returns -1.
     */
    @Override
    public int available() {
        return availableBytes;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public int read() throws IOException {
        int count = this.source.read();
        // The single-byte read signals the end with -1 just as the array forms do, so all three
        // read paths clear availableBytes the same way.
        if (count == -1) {
            availableBytes = 0;
        }
        return count;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int count = this.source.read(buffer);
        if (count == -1) {
            availableBytes = 0;
        }
        return count;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        // A final partial read that returns a positive count leaves the value at 2^30; only the
        // next call, returning -1, sets it to zero.
        int count = this.source.read(buffer, off, len);
        if (count == -1) {
            availableBytes = 0;
        }
        return count;
    }

    /**
     * skip() never changes availableBytes, even when it reaches the end.
     */
    @Override
    public long skip(long n) throws IOException {
        return this.source.skip(n);
    }
}
