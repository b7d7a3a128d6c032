package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okio.blackholeSink
import okio.buffer

class CacheCleanupTask(private val holder: ExceptionStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole cleanup runs under the holder's lock. It does nothing before initialization or
        // after close.
        synchronized(holder) {
            if (!holder.initialized || holder.closed) return
            try { holder.trimToSize() } catch (e: IOException) { holder.mostRecentTrimFailed = true }
            try {
                if (holder.operationsSinceRewrite >= 2000) { holder.rewriteJournal() }
            } catch (e: IOException) {
                holder.mostRecentRebuildFailed = true
                // After a failed rewrite, journal writes go to a sink that discards them.
                holder.journalWriter = blackholeSink().buffer()
            }
        }
    }
}
