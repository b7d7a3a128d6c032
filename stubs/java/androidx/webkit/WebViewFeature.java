// Stand-in for androidx.webkit.WebViewFeature (androidx.webkit:webkit, not served): tells which optional WebView features this platform's WebView offers.
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        // algorithmic darkening is a platform WebSettings call from API 33 on
        if (ALGORITHMIC_DARKENING.equals(feature)) {
            return Build.VERSION.SDK_INT >= 33;
        }
        // Any other name reports false here; androidx.webkit instead checks each feature it knows
        // against the installed WebView.
        return false;
    }
}
