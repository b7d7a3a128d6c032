/*
 * A static helper that cannot be instantiated; it scales dp by the density of
 * Resources.getSystem(), not that of any activity.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density.
 */
public final class DpUtils {
    private DpUtils() {
    }

    // Rounded to the nearest pixel, so 1.5 density turns 1dp into 2px.
    public static int dp(float value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
