/*
 * A parentless SupervisorJob plus the main dispatcher: children run on the main thread, and one
 * child's failure leaves its siblings running.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine context holder for view models and fragments: a supervisor job on the main thread.
 */
public final class MainSupervisorScope {
    public final CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
}
