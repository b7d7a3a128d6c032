// Replacement for org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface (WebView support library boundary, not served): a boundary object that keeps one androidx peer.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    /** Returns the peer made earlier for this object, or makes it with creationCallable. */
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
