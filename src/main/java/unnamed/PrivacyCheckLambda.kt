/*
 * Coroutine block that refreshes the user only when logged in and privacy is agreed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PrivacyCheckLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (UserSession.isLoggedIn() && UserSession.hasAgreedPrivacy()) {
            UserRepository.refreshIfLoggedIn()
        }
    }
}
