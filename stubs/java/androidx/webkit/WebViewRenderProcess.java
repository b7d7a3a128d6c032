// Replacement for androidx.webkit.WebViewRenderProcess (androidx.webkit is not served): a WebView's renderer process handle.
package androidx.webkit;

public abstract class WebViewRenderProcess {
    public WebViewRenderProcess() {
    }

    /** Ends the renderer process; true when it was terminated. */
    public abstract boolean terminate();
}
