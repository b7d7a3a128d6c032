package unnamed;

import okio.ByteString;

/**
 * Byte-string helper PathUtils builds its separators with; the work is AppUtils.encodeUtf8's.
 */
public final class NullRequestData {
    private NullRequestData() {
    }

    public static ByteString encodeUtf8(String str) {
        return AppUtils.encodeUtf8(str);
    }
}
