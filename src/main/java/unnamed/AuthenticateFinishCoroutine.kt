package unnamed

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity

/**
 * Refreshes the user, waits briefly and closes the activity.
 */
fun UserIdAuthenticateActivity.authenticateFinish(): suspend CoroutineScope.() -> Unit = {
    UserRepository.instance.refreshIfLoggedIn()
    InternalUtils.delay(800L)
    finish()
}
