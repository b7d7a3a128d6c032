/*
 * A single stateless check that decides whether a bitmap config fits a request's rules on hardware
 * bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import coil.request.ImageRequest
import coil.target.ViewTarget

/** Checks of a cached or decoded bitmap against what its request allows. */
object DecodeUtils {
    /**
     * A hardware bitmap is valid only if the request allows hardware bitmaps and a view target is
     * attached and hardware accelerated; every other config is valid.
     */
    @JvmStatic
    fun isConfigValid(request: ImageRequest, config: Bitmap.Config): Boolean {
        // Bitmap.Config.HARDWARE exists only from API 26, so older devices and every other config
        // pass at once.
        if (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE) return true
        if (!request.allowHardware) return false
        val target = request.target
        // A target that is not a ViewTarget, or a view not attached to a window, passes as well;
        // only an attached view without hardware acceleration is rejected.
        if (target is ViewTarget<*>) {
            val view = target.view
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
        }
        return true
    }
}
