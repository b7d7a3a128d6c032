/*
 * Wraps okio's Buffer and updates a public size field after every write and read, so code that
 * reads the field sees the current byte count. Lookups such as getByte, startsWith and
 * indexOfElement consume nothing and leave size unchanged.
 */
package unnamed;

import java.io.EOFException;

import okio.ByteString;

/**
 * An okio Buffer whose byte count PathUtils reads as the field size; reading past the end throws
 * IllegalStateException instead of EOFException.
 */
public final class Buffer {
    public final okio.Buffer bytes = new okio.Buffer();
    public long size;

    public final void write(ByteString byteString) {
        this.bytes.write(byteString);
        this.size = this.bytes.size();
    }

    /**
     * Moves byteCount bytes from the front of source to the end of this buffer.
     */
    public final void write(Buffer source, long byteCount) {
        this.bytes.write(source.bytes, byteCount);
        this.size = this.bytes.size();
        // The source shrinks as well, so both counts are refreshed; moving 3 of 10 bytes, for
        // example, leaves 7 in the source and adds 3 here.
        source.size = source.bytes.size();
    }

    public final boolean startsWith(ByteString prefix) {
        return this.bytes.rangeEquals(0L, prefix);
    }

    public final boolean exhausted() {
        return this.bytes.exhausted();
    }

    public final byte getByte(long pos) {
        return this.bytes.getByte(pos);
    }

    public final long indexOfElement(ByteString targetBytes) {
        // Returns -1 when none of the bytes in targetBytes occurs in the buffer.
        return this.bytes.indexOfElement(targetBytes);
    }

    public final byte readByte() {
        try {
            return this.bytes.readByte();
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        } finally {
            // Runs in finally, so size is refreshed even when the read fails.
            this.size = this.bytes.size();
        }
    }

    public final ByteString readByteString(long byteCount) {
        try {
            return this.bytes.readByteString(byteCount);
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        } finally {
            this.size = this.bytes.size();
        }
    }
}
