// Stand-in for androidx.webkit.WebSettingsCompat (androidx.webkit:webkit, not served): WebSettings calls that depend on the platform version.
package androidx.webkit;

import android.os.Build;
import android.webkit.WebSettings;

public final class WebSettingsCompat {
    private WebSettingsCompat() {
    }

    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        // Below API 33 this stub silently does nothing; androidx.webkit throws
        // UnsupportedOperationException where the feature is unsupported.
        if (Build.VERSION.SDK_INT >= 33) {
            settings.setAlgorithmicDarkeningAllowed(allow);
        }
    }
}
