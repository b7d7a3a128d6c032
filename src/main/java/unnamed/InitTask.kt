package unnamed

import com.blankj.utilcode.util.Utils

/**
 * Runs once after the first setApplication: hands the application to utilcode too, whose helpers
 * (time, screen, toast) the app also uses.
 */
class InitTask : Runnable {
    override fun run() {
        KtUtils.application?.let { Utils.init(it) }
    }
}
