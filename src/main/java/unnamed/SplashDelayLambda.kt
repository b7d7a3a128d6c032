/*
 * Waits 400 ms, then sets a volatile flag that other code can poll to learn that the startup delay
 * has passed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashDelayLambda {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(400L)
        onStartupDelayElapsed()
    }
}

/** True once the startup delay of SplashDelayLambda has passed. */
@Volatile
var startupDelayElapsed = false
    private set

/** Called on the main thread when the startup delay has passed: marks startup as done. */
fun onStartupDelayElapsed() {
    // The field is volatile, so threads other than the one that set it see the change.
    startupDelayElapsed = true
}
