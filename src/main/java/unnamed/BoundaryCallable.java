package unnamed;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

/**
 * Creates the androidx peer of a boundary object: kind 0 casts the boundary to
 * JsReplyProxyBoundaryInterface and every other kind casts it to WebViewRendererBoundaryInterface,
 * so a mismatched pair throws ClassCastException on call.
 */
public final class BoundaryCallable implements Callable {
    public final int kind;
    public final IsomorphicObjectBoundaryInterface boundary;

    public BoundaryCallable(IsomorphicObjectBoundaryInterface boundary, int kind) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) boundary);
            default:
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) boundary);
        }
    }
}
