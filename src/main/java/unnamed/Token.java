/*
 * Wraps a path's raw bytes. volumeLetter reports a drive letter only for a path of two or more
 * bytes with no SLASH byte, a colon as its second byte and an ASCII letter as its first.
 */
package unnamed;

import okio.ByteString;
import okio.Path;

/**
 * A file-system path kept as its bytes, the form PathUtils builds and takes apart (okio's Path
 * holds the same bytes internally).
 */
public final class Token {
    public static final String DIRECTORY_SEPARATOR = Path.DIRECTORY_SEPARATOR;

    public final ByteString bytes;

    public Token(ByteString bytes) {
        this.bytes = bytes;
    }

    /**
     * The drive letter of a Windows path such as "C:" or "C:\\a", or null; a path holding a slash
     * has none.
     */
    public final Character volumeLetter() {
        // Any SLASH byte rules the path out before the length and colon checks; e.g. "Z:" passes
        // here, "1:" passes and is then refused below.
        if (this.bytes.indexOf(PathUtils.SLASH) != -1 || this.bytes.size() < 2 || this.bytes.getByte(1) != ':') {
            return null;
        }
        // A non-ASCII byte is negative, so the cast makes a large char that falls outside both
        // letter ranges.
        char letter = (char) this.bytes.getByte(0);
        if (('a' <= letter && letter <= 'z') || ('A' <= letter && letter <= 'Z')) {
            return letter;
        }
        return null;
    }
}
