/*
 * Zero-argument function object; each call sets phoneNumber first and only then changes the screen
 * state.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginActivity

/** kind 5：验证码已发出，记下手机号并进入验证码步骤 */
class CodeSentCallback(private val kind: Int, private val phone: String, private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.phoneNumber = phone
        activity.applyState(LoginState.CODE_VERIFY)
    }
}
