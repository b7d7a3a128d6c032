/*
 * Holds one static map from pool type to a map from priority to ExecutorService; JvmField exposes
 * it to Java as a plain static field.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

/**
 * Shared executors by pool type, then by thread priority. Callers lock the map while they look up
 * or add a pool.
 */
object ThreadPools {
    @JvmField
    val poolMap = HashMap<Int, ConcurrentHashMap<Int, ExecutorService>>()
}
