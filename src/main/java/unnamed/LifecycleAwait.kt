/*
 * Suspends the caller until the lifecycle reaches STARTED and returns at once if it is already
 * there. Otherwise it adds a temporary observer whose onStart resumes the coroutine, then removes
 * that observer on every exit.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun Lifecycle.awaitStarted() {
    // Return at once if the lifecycle is already at least STARTED
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    
    // This is kept outside the suspend block so the finally step can reach the observer after a
    // normal resume and also after cancellation.
    var resumeObserver: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            
            resumeObserver = observer
            // If the state reaches STARTED between the check and this call, Lifecycle replays
            // onStart to the new observer, so the wait still ends.
            addObserver(observer)
        }
    } finally {
        // Safe cleanup
        resumeObserver?.let { removeObserver(it) }
    }
}
