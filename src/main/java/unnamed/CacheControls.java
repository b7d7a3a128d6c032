/*
 * Static helper class with a private constructor; its one method parses cache directives from a
 * response's headers using okhttp's CacheControl.parse.
 */
package unnamed;

import okhttp3.CacheControl;
import okhttp3.Response;

/**
 * Reads a response's headers into okhttp values.
 */
public final class CacheControls {
    private CacheControls() {
    }

    /**
     * The cache directives of response, from its Cache-Control and Pragma headers.
     */
    public static CacheControl of(Response response) {
        return CacheControl.parse(response.headers());
    }
}
