/*
 * Back-press action for the login page. From the phone step it finishes the activity, and from any
 * later step it goes back to phone input.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.welbevel.cangjingge.biz.login.LoginActivity

/** 返回键：kind 1 为登录页，验证码/昵称步骤先回到手机号输入，否则关闭页面 */
class BackPressHandler(private val activity: LoginActivity, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (activity.state == LoginState.PHONE_INPUT) {
            activity.finish()
        } else {
            // From the code step, two presses are needed to leave: the first goes back to phone
            // input and the second finishes.
            activity.applyState(LoginState.PHONE_INPUT)
        }
    }
}
