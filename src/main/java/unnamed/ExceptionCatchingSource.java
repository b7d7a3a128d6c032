/*
 * An Okio source wrapper that stores whatever read throws in the public exception field and then
 * rethrows it, so code holding the wrapper can inspect the failure afterwards.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Keeps the last read failure in exception and rethrows it, because BitmapFactory swallows errors
 * from the stream it reads.
 */
public final class ExceptionCatchingSource extends ForwardingSource {
    public Exception exception;

    public ExceptionCatchingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            // A later successful read leaves the field as it is, so it holds the most recent
            // failure rather than the state of the last read.
            exception = e;
            throw e;
        }
    }
}
