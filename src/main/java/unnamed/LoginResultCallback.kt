/*
 * Turns a failed registration into a login attempt by launching LoginCoroutine in the given scope
 * with the same phone and code. That coroutine then calls onLoginSuccess or onFail, so invoke
 * returns before the login ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 注册失败时（如手机号已注册）改用同一验证码登录；登录成功走 onLoginSuccess，
 * 否则 onFail（错误信息由登录请求提示）。
 */
class LoginResultCallback(
    private val scope: CoroutineScope,
    private val onFail: () -> Unit,
    private val phone: String,
    private val verifyCode: String,
    private val onLoginSuccess: () -> Unit
) : (Result.Error<Nothing>) -> Unit {
    override fun invoke(failure: Result.Error<Nothing>) {
        scope.launch {
            LoginCoroutine(phone, verifyCode, onLoginSuccess, onFail).invoke()
        }
    }
}
