/*
 * Resolves string resources through the Context held in BaseApplication.instance, so callers need
 * no Context of their own; the second form also formats args into the string.
 */
package unnamed;

import com.welbevel.cangjingge.BaseApplication;

/**
 * App-wide string lookup through the application context.
 */
public final class LayoutConstants {
    // Read by some dialogs' constructors and never used
    public static final int baseMargin = 0;

    public static String getString(int resId) {
        return BaseApplication.instance.getString(resId);
    }

    public static String getString(int resId, Object[] args) {
        return BaseApplication.instance.getString(resId, args);
    }
}
