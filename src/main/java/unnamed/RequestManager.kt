/*
 * Access to the shared map is synchronized because WeakHashMap is not thread-safe. The three
 * fields themselves have no locking.
 */
package unnamed

import android.view.View
import coil.request.Disposable
import kotlinx.coroutines.Job
import java.util.WeakHashMap

/** Per-view request state: the disposable handed out last, and a job waiting to be cancelled. */
class RequestManager {
    var currentDisposable: Disposable? = null
    /** Set when the view's request is restarted; lets the next enqueue reuse currentDisposable once. */
    var reuseDisposable: Boolean = false
    var pendingJob: Job? = null
}

/**
 * Weak keys drop a view's manager once the view is garbage collected. A manager that referred back
 * to its view would keep the entry alive.
 */
private val requestManagers = WeakHashMap<View, RequestManager>()

/** The view's request manager, made on first use and kept as long as the view lives. */
fun getRequestManager(view: View): RequestManager = synchronized(requestManagers) {
    requestManagers.getOrPut(view) { RequestManager() }
}
