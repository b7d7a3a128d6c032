/*
 * Reads the trimmed phone number from the activity's phone input and the verification code from
 * codeEt, then starts a login request in the view model's scope. In login mode it runs
 * LoginCoroutine; otherwise it runs LoginWithCodeLambda, which also gets a TextChangeAction as its
 * verified callback. A blank phone or code calls the failure callback at once, and no coroutine is
 * launched.
 */
package unnamed

import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.welbevel.cangjingge.biz.login.LoginActivity
import kotlinx.coroutines.launch

class LoginVerifyCodeContinuation(
    private val activity: LoginActivity,
    private val codeEt: EditText,
    private val verifyProgress: ProgressBar,
    private val verifyOkIv: AppCompatImageView,
) {
    suspend fun invokeSuspend() {
        val phone = activity.binding.includePhoneInput.phoneInput.text.toString().trim()
        if (activity.isLoginMode) {
            val viewModel = activity.viewModel
            // The code is not trimmed: "  " counts as blank, but " 1234" is sent with its leading
            // space.
            val verifyCode = codeEt.text.toString()
            val onSuccess = LoginSuccessCallback(verifyProgress, verifyOkIv, 0, activity)
            val onFailure = LoginFailCallback(verifyProgress, verifyOkIv, 0)
            if (phone.isBlank() || verifyCode.isBlank()) {
                onFailure.invoke()
            } else {
                viewModel.launch {
                    LoginCoroutine(phone, verifyCode, onSuccess, onFailure).invoke()
                }
            }
        } else {

            val viewModel = activity.viewModel
            val verifyCode = codeEt.text.toString()
            val onVerified = TextChangeAction(activity, verifyProgress, 2, verifyOkIv)
            val onSuccess = LoginSuccessCallback(verifyProgress, verifyOkIv, 1, activity)
            val onFailure = LoginFailCallback(verifyProgress, verifyOkIv, 1)
            if (phone.isBlank() || verifyCode.isBlank()) {
                onFailure.invoke()
            } else {
                viewModel.launch {
                    LoginWithCodeLambda(viewModel, phone, verifyCode, { onVerified.invoke(it) }, onFailure, onSuccess).invoke(this)
                }
            }
        }
    }
}
