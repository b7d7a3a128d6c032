/*
 * Switches to the main dispatcher before running the splash delay, so the flag is set on the main
 * thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupLambda() {

    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            SplashDelayLambda().invoke(this)
        }
    }
}
