package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okio.blackholeSink
import okio.buffer

class CacheCleanupTask(private val cache: LruDiskCache) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole cleanup runs under the cache's lock. It does nothing before initialization or
        // after close.
        synchronized(cache) {
            if (!cache.initialized || cache.closed) return
            try { cache.trimToSize() } catch (e: IOException) { cache.mostRecentTrimFailed = true }
            try {
                if (cache.operationsSinceRewrite >= 2000) { cache.rewriteJournal() }
            } catch (e: IOException) {
                cache.mostRecentRebuildFailed = true
                // After a failed rewrite, journal writes go to a sink that discards them.
                cache.journalWriter = blackholeSink().buffer()
            }
        }
    }
}
