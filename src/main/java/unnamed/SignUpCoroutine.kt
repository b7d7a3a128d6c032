/*
 * Sends a sign-up request built from phone, verification code and nickname, returning the API
 * service's signUp result unchanged.
 */
package unnamed

import com.welbevel.cangjingge.entity.user.SignUpRequest

class SignUpCoroutine(
    private val phone: String,
    private val verifyCode: String,
    private val nickname: String
) {
    suspend operator fun invoke() =
        UserRepository.getApiService().signUp(SignUpRequest(phone, verifyCode, nickname))
}
