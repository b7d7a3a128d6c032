/*
 * Adds little-endian reads and a byte count on top of DataInputStream, whose own readInt and
 * readShort are big-endian.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class LittleEndianDataInputStream extends DataInputStream implements DataInput {
    public final int readIntLe() throws IOException {
        int b0 = read();
        int b1 = read();
        int b2 = read();
        int b3 = read();
        if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
            throw new EOFException();
        }
        // Bytes 01 02 03 04 give 0x04030201.
        return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
    }

    public final int getCount() {
        // Only valid when the wrapped stream is a CountingInputStream; any other stream throws
        // ClassCastException.
        return ((CountingInputStream) in).count;
    }

    public final short readShortLe() throws IOException {
        int b0 = read();
        int b1 = read();
        if (b0 < 0 || b1 < 0) {
            throw new EOFException();
        }
        // Bytes FF 7F give 0x7FFF, while FF FF becomes -1 after the narrowing cast.
        return (short) ((b1 << 8) + b0);
    }

    public LittleEndianDataInputStream(InputStream stream) {
        super(stream);
    }
}
