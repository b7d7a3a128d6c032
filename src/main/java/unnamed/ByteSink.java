/*
 * Declares a sink that writes byteCount bytes from an okio Buffer and can be flushed, closed and
 * given a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    void write(Buffer buffer, long byteCount);

    Timeout timeout();
}
