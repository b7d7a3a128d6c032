/*
 * Holds one OkHttp Response in a final field, set once in the constructor, so every later header
 * read sees the same response.
 */
package unnamed;

import okhttp3.Response;

/**
 * A response whose cache directives and content type are read from its headers on demand (as
 * coil's CacheResponse); ContentTypeSupplier does the reading.
 */
public final class ResponseHolder {
    public final Response response;

    public ResponseHolder(Response response) {
        this.response = response;
    }
}
