/*
 * Posts utilcode's setup to the main looper with the cached application and returns at once. When
 * no application is cached it does nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils

/**
 * Runs once after the first setApplication: hands the application to utilcode too, whose helpers
 * (time, screen, toast, activity list) the app also uses. utilcode sets itself up on the main
 * thread, so the hand-over is posted there from the pool thread this runs on.
 */
class InitTask : Runnable {
    override fun run() {
        KtUtils.application?.let { app -> Handler(Looper.getMainLooper()).post { Utils.init(app) } }
    }
}
