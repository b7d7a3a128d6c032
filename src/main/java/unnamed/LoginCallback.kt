/*
 * Serves LoginActivity as two callbacks: the no-argument one shows the code step, and the Boolean
 * one closes the loading dialog, then finishes the page on success.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginActivity

/**
 * kind 0：重新发送的验证码已发出，停在验证码步骤；
 * kind 1：昵称更新结束，关闭加载框，成功则进入应用（关闭登录页）。
 */
class LoginCallback(private val activity: LoginActivity, private val kind: Int) : () -> Unit, (Boolean) -> Unit {
    override fun invoke() {
        activity.applyState(LoginState.CODE_VERIFY)
    }

    override fun invoke(success: Boolean) {
        activity.dismissLoading()
        if (success) {
            activity.finish()
        }
    }
}
