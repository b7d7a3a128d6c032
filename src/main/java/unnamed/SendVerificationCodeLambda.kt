package unnamed

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The coroutine block UserIdAuthenticateClickListener launches for the send-code button;
 * completion is passed as null and not used.
 */
class SendVerificationCodeLambda(
    private val phone: String,
    private val activity: UserIdAuthenticateActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendVerificationCode(phone, activity)
}
