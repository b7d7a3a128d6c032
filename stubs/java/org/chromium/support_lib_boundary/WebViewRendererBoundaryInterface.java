// Replacement for org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface (WebView support library boundary, not served): a WebView renderer process.
package org.chromium.support_lib_boundary;

public interface WebViewRendererBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    boolean terminate();
}
