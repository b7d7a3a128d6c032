package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashDelayLambda {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(400L)
        onStartupDelayElapsed()
    }
}
