// Stand-in for androidx.webkit.WebViewCompat (androidx.webkit:webkit, not served): only the start-up callback type the app implements.
package androidx.webkit;

public final class WebViewCompat {

    private WebViewCompat() {
    }

    /**
     * Told once WebView start-up has finished.
     */
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
