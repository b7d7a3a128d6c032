package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.CacheControl;
import okhttp3.MediaType;

/**
 * Kind 0 parses the cache-control headers. Any other kind parses the Content-Type header.
 */
public final class ContentTypeSupplier implements Function0 {
    public final int kind;
    public final CacheEntry owner;

    public ContentTypeSupplier(CacheEntry responseHolder, int kind) {
        this.kind = kind;
        this.owner = responseHolder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CacheEntry responseHolder = this.owner;
        switch (kind) {
            case 0:
                return CacheControl.parse(responseHolder.headers);
            default:
                String header = responseHolder.headers.get("Content-Type");
                MediaType contentType = null;
                // A missing header, or one whose parse throws IllegalArgumentException, yields
                // null instead of an error.
                if (header != null) {
                    MediaType.Companion factory = MediaType.Companion;
                    try {
                        contentType = MediaType.get(header);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return contentType;
        }
    }
}
