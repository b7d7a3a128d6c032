/*
 * Declares a buffered byte sink that is also a WritableByteChannel. Callers write into the okio
 * Buffer returned by buffer(). Every write method returns the sink itself, so calls can be
 * chained, while writeAll reports a long count for a whole Source.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Source;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    OutputStream outputStream();

    BufferedByteSink write(byte[] source);

    BufferedByteSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeDecimalLong(long value);

    BufferedByteSink writeInt(int value);

    BufferedByteSink writeShort(int value);

    BufferedByteSink writeUtf8(String text);
}
