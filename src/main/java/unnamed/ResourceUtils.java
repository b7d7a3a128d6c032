/*
 * Reads strings through BaseApplication.instance, which must be set before any call.
 */
package unnamed;

import com.welbevel.cangjingge.BaseApplication;

/**
 * Strings from the app's resources, for code that has no context at hand.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId, Object... formatArgs) {
        return BaseApplication.instance.getString(resId, formatArgs);
    }
}
