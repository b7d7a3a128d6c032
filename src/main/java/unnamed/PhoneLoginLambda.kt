/*
 * Asks the view model's service to send a verification code to the phone, passing onSuccess and a
 * null third argument.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class PhoneLoginLambda(
    private val viewModel: LoginViewModel,
    private val phone: String,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.viewModel.service.sendVerificationCode(phone, onSuccess, null)
    }
}
