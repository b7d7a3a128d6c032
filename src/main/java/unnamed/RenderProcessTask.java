/*
 * Wraps one WebView renderer status callback in a Runnable. The constructor captures the client,
 * the WebView and the render process, and run() makes exactly one client call, chosen by mode.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessImpl;

public final class RenderProcessTask implements Runnable {

    public final int mode;

    public final WebViewRenderProcessClient client;

    public final WebView webView;

    /**
     * Declared as the WebViewRenderProcess interface even though the constructor takes the
     * implementation class; the client receives the object as given.
     */
    public final WebViewRenderProcess renderProcess;

    public RenderProcessTask(WebViewRenderProcessClient client, WebView webView, WebViewRenderProcessImpl renderProcess, int mode) {
        this.mode = mode;
        this.client = client;
        this.webView = webView;
        this.renderProcess = renderProcess;
    }

    @Override
    public final void run() {
        // Mode 0 reports the renderer responsive again. Every other value reports it unresponsive,
        // so no mode is rejected.
        switch (this.mode) {
            case 0:
                this.client.onRenderProcessResponsive(this.webView, this.renderProcess);
                return;
            default:
                this.client.onRenderProcessUnresponsive(this.webView, this.renderProcess);
                return;
        }
    }
}
