/*
 * Each call makes a new, unbounded pool, and the caller must shut it down.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PoolFactory {
    /**
     * A cached pool: threads are made as tasks arrive and end after 60 s idle.
     */
    @JvmStatic
    fun create(): ExecutorService = Executors.newCachedThreadPool()
}
