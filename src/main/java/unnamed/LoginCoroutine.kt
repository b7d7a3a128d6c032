/*
 * Wraps a phone-and-code login as a suspend call whose outcome is reported only through the two
 * callbacks.
 */
package unnamed

class LoginCoroutine(
    private val phone: String,
    private val verifyCode: String,
    private val onLoginSuccess: () -> Unit,
    private val onFail: () -> Unit
) {
    suspend operator fun invoke() {
        UserRepository.loginByPassword(phone, verifyCode, onLoginSuccess, onFail)
    }
}
