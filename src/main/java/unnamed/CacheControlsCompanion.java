/*
 * Stateless singleton with one eager instance and a private constructor, so no other instance can
 * be created.
 */
package unnamed;

/**
 * Owner object of the response helpers in CacheControls (as okhttp's CacheControl.Companion); it has
 * no state.
 */
public final class CacheControlsCompanion {
    public static final CacheControlsCompanion INSTANCE = new CacheControlsCompanion();

    private CacheControlsCompanion() {
    }
}
