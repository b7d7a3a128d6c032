/*
 * Suspends for 400 ms without blocking the thread, then hides the player activity's loading mask
 * by setting it to GONE.
 */
package unnamed

import android.view.View
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity
import kotlinx.coroutines.delay

// 带延迟的视图隐藏协程
class DelayHideViewCoroutine(
    private val activity: BilibiliVideoPlayerActivity
) {
    suspend operator fun invoke() {
        delay(400L)
        activity.binding.loadingMask.visibility = View.GONE
    }
}
