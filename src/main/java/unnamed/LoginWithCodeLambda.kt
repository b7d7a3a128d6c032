/*
 * Logs in with a phone number and verification code. It first fetches a random nickname from the
 * view model's service, then passes that nickname to the login call together with a success
 * callback and a result callback.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginWithCodeLambda(
    private val viewModel: LoginViewModel,
    private val phone: String,
    private val verifyCode: String,
    private val onSuccess: (String) -> Unit,
    private val onFail: () -> Unit,
    private val onLoginSuccess: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var nickname = this.viewModel.service.fetchRandomNickname()
        // A missing nickname becomes an empty string, so login still goes ahead without one.
        if (nickname == null) {
            nickname = ""
        }
        // The same nickname goes to the server and to the success callback.
        this.viewModel.service.loginWithVerification(
            phone,
            verifyCode,
            nickname,
            SuccessCallback(6, onSuccess, nickname),
            LoginResultCallback(scope, onFail, phone, verifyCode, onLoginSuccess)
        )
    }
}
