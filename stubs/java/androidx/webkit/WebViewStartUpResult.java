// Stand-in for androidx.webkit.WebViewStartUpResult (androidx.webkit:webkit, not served): the outcome passed to WebViewStartUpCallback; no member of it is read here.
package androidx.webkit;

public final class WebViewStartUpResult {
}
