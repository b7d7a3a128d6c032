/*
 * Decides from a request's precision whether the decoded image may differ in size from the
 * requested size.
 */
package unnamed

import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

/** Derived request settings. */
object RequestUtils {
    /**
     * EXACT never allows a size other than the requested one, INEXACT always does; AUTOMATIC allows
     * it when an image view is both the target and the size source, or no size was set.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.target
            val sizeResolver = request.sizeResolver
            // Since && binds tighter than ||, there are two separate cases. In the first, no size
            // resolver was set and the target is not a view. In the second, an ImageView target is
            // sized by a ViewSizeResolver over that very view, checked by identity.
            request.defined.sizeResolver == null && target !is ViewTarget<*> ||
                target is ViewTarget<*> && sizeResolver is ViewSizeResolver<*> &&
                target.view is ImageView && target.view === sizeResolver.view
        }
    }
}
