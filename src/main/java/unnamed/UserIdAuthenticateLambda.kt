/*
 * Reads four ID-authentication fields from the activity's binding, trims them, and passes them
 * with two callbacks to UserRepository.authenticateId. UserIdAuthenticateLambda wraps this as a
 * coroutine block run with the launching scope.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity
import com.welbevel.cangjingge.databinding.ActivityUserIdAuthenticateBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.authenticateUserId(activity: UserIdAuthenticateActivity) {
    // Called before any field is read, so the activity is notified before the repository call
    // starts.
    activity.onSubmitStart()
    // Trimming turns input of only spaces into an empty string; the binding is cast again on each
    // read.
    val realName = (activity.binding as ActivityUserIdAuthenticateBinding).etRealName.text.toString().trim()
    val idCardNumber = (activity.binding as ActivityUserIdAuthenticateBinding).etIdCardNumber.text.toString().trim()
    val phone = (activity.binding as ActivityUserIdAuthenticateBinding).etPhone.text.toString().trim()
    val code = (activity.binding as ActivityUserIdAuthenticateBinding).etCode.text.toString().trim()
    // The ApiCallback receives this coroutine scope along with the activity.
    UserRepository.authenticateId(
        realName,
        idCardNumber,
        phone,
        code,
        ApiCallback(8, activity, this),
        ActivityCallback(activity, 0)
    )
}

/**
 * The coroutine block UserIdAuthenticateClickListener launches; completion is the slot compiled
 * lambdas take, passed as null and not used.
 */
class UserIdAuthenticateLambda(
    private val activity: UserIdAuthenticateActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launching scope becomes the receiver that authenticateUserId hands to ApiCallback.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.authenticateUserId(activity)
}
