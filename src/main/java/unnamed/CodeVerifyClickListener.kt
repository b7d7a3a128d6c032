/*
 * Click listener that swaps the confirm icon for a spinner, then runs the verify-code continuation
 * in the activity's coroutine scope with the same views.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.welbevel.cangjingge.biz.login.LoginActivity
import kotlinx.coroutines.launch

/** 验证按钮：显示进度，校验验证码后登录或注册 */
class CodeVerifyClickListener(
    private val progress: ProgressBar,
    private val activity: LoginActivity,
    private val codeEt: EditText,
    private val okIv: AppCompatImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        progress.visibility = View.VISIBLE
        okIv.visibility = View.GONE
        // The work is a child of the activity's scope, so it is cancelled whenever that scope is
        // cancelled.
        activity.launch {
            LoginVerifyCodeContinuation(activity, codeEt, progress, okIv).invokeSuspend()
        }
    }
}
