// Replacement for androidx.webkit.internal.JavaScriptReplyProxyImpl (androidx.webkit is not served): sends replies through the support library boundary.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JavaScriptReplyProxyImpl {
    private final JsReplyProxyBoundaryInterface mBoundaryInterface;

    public JavaScriptReplyProxyImpl(JsReplyProxyBoundaryInterface boundaryInterface) {
        mBoundaryInterface = boundaryInterface;
    }

    public void postMessage(String message) {
        mBoundaryInterface.postMessage(message);
    }
}
