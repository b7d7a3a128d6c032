package unnamed;

import okhttp3.MediaType;

/**
 * A parsed Content-Type header value (okhttp's MediaType); CoroutineLauncher.parse makes one.
 */
public final class ContentType {
    public static final ContentTypeFactory Companion = new ContentTypeFactory();

    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
