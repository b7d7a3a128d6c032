/*
 * Static slot for one Navigator, null until assigned; the private constructor forbids instances.
 */
package unnamed;

/**
 * Holds the app's Navigator, set once in BaseApplication.onCreate.
 */
public final class NavigatorHolder {
    public static Navigator navigator;

    private NavigatorHolder() {
    }
}
