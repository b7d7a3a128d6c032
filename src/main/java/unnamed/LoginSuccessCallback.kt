/*
 * Shows a successful check: the progress bar is hidden, the check mark is shown, and then the
 * login activity is finished, so the mark is visible only until the page closes.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.welbevel.cangjingge.biz.login.LoginActivity

/** 登录成功（kind 0 登录模式，kind 1 注册模式下的已有账号）：隐藏进度、显示对勾并关闭登录页 */
class LoginSuccessCallback(
    private val progress: ProgressBar,
    private val okIv: AppCompatImageView,
    private val kind: Int,
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        progress.visibility = View.GONE
        okIv.visibility = View.VISIBLE
        activity.finish()
    }
}
