package unnamed

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity

/**
 * The phone is passed both to the repository and to the success callback.
 */
suspend fun sendVerificationCode(phone: String, activity: UserIdAuthenticateActivity) {
    UserRepository.sendVerificationCode(
        phone,
        ApiCallback(9, phone, activity),
        ActivityCallback(activity, 1)
    )
}
