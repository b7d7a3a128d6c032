// Replacement for androidx.webkit.WebViewRenderProcessClient (androidx.webkit is not served): told when a WebView's renderer stops or resumes responding.
package androidx.webkit;

import android.webkit.WebView;

public abstract class WebViewRenderProcessClient {
    public abstract void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer);

    public abstract void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer);
}
