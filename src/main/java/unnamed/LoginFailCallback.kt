/*
 * Hides both the progress bar and the check mark with GONE, so neither keeps space in the layout;
 * the page itself stays open.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView

/** 校验失败：隐藏进度和对勾，停在验证码步骤 */
class LoginFailCallback(
    private val progress: ProgressBar,
    private val okIv: AppCompatImageView,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        progress.visibility = View.GONE
        okIv.visibility = View.GONE
    }
}
