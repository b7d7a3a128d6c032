/*
 * Lazily supplies one value from the ResponseHolder's response, chosen by kind. Kind 0 gives the
 * cache controls built by CacheControls.of, and any other kind gives the parsed Content-Type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.MediaType;

public final class ContentTypeSupplier implements Function0 {
    public final int kind;
    public final ResponseHolder owner;

    public ContentTypeSupplier(ResponseHolder responseHolder, int kind) {
        this.kind = kind;
        this.owner = responseHolder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ResponseHolder responseHolder = this.owner;
        switch (kind) {
            case 0:
                return CacheControls.of(responseHolder.response);
            default:
                // A missing header, or one that the parser rejects with IllegalArgumentException,
                // yields null instead of an exception.
                String header = responseHolder.response.header("Content-Type");
                MediaType contentType = null;
                if (header != null) {
                    try {
                        contentType = CoroutineLauncher.parse(header);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return contentType;
        }
    }
}
