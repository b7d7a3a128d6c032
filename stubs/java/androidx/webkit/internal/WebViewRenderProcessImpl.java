// Replacement for androidx.webkit.internal.WebViewRenderProcessImpl (androidx.webkit is not served): wraps the framework renderer process (API 29+) or a support library boundary renderer.
package androidx.webkit.internal;

import androidx.webkit.WebViewRenderProcess;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public class WebViewRenderProcessImpl extends WebViewRenderProcess {
    private final android.webkit.WebViewRenderProcess mFrameworkObject;
    private final WebViewRendererBoundaryInterface mBoundaryInterface;

    public WebViewRenderProcessImpl(android.webkit.WebViewRenderProcess frameworkRenderer) {
        mFrameworkObject = frameworkRenderer;
        mBoundaryInterface = null;
    }

    public WebViewRenderProcessImpl(WebViewRendererBoundaryInterface boundaryInterface) {
        mFrameworkObject = null;
        mBoundaryInterface = boundaryInterface;
    }

    @Override
    public boolean terminate() {
        // The path is chosen here by which object was passed, false if neither; androidx.webkit
        // chooses by feature support and throws UnsupportedOperationException when unsupported.
        if (mFrameworkObject != null) {
            return mFrameworkObject.terminate();
        }
        return mBoundaryInterface != null && mBoundaryInterface.terminate();
    }
}
