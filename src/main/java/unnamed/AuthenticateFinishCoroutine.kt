package unnamed

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Refreshes the user, waits briefly and closes the activity.
 */
fun UserIdAuthenticateActivity.authenticateFinish(): suspend CoroutineScope.() -> Unit = {
    UserRepository.refreshIfLoggedIn()
    delay(800L)
    finish()
}
