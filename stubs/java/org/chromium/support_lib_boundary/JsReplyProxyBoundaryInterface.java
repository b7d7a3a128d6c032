// Replacement for org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface (WebView support library boundary, not served): posts replies to a page's JavaScript object.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    void postMessage(String message);
}
