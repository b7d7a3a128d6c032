/*
 * Each loop iteration waits, then smooth-scrolls to the item right after the first visible one,
 * using an AutoScrollSmoother. An iteration is skipped when nothing lies further right or the
 * target is out of range.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment
import com.welbevel.cangjingge.biz.ask.AutoScrollSmoother
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * While sources stream in during generation, pages the horizontal list one screen to the right at a
 * fixed interval, so the newest items come into view. Runs until its job is cancelled (End or
 * Replace). The last constructor argument is an unused completion that callers pass.
 */
class ListAutoScrollTask(
    private val fragment: ArticleDetailFragment,
    private val items: List<*>,
    private val list: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // delay is cancellable and is the loop's only suspension point, so cancelling the job
            // stops the loop here.
            delay(SCROLL_INTERVAL_MS)
            // as? yields null both for a missing layout manager and for any other kind, and the
            // iteration is skipped.
            val layoutManager = list.layoutManager as? LinearLayoutManager ?: continue
            // nothing further to the right yet: wait for more items
            if (items.isEmpty() || !list.canScrollHorizontally(1)) continue
            // Example: first visible position 3 gives next 4, which is scrolled to only if items
            // has at least 5 entries. With nothing visible the position is -1, next becomes 0, and
            // the check below skips it.
            val next = layoutManager.findFirstVisibleItemPosition() + 1
            if (next <= 0 || next >= items.size) continue
            val smoother = AutoScrollSmoother(fragment, list.context)
            smoother.targetPosition = next
            layoutManager.startSmoothScroll(smoother)
        }
    }

    private companion object {
        const val SCROLL_INTERVAL_MS = 1500L
    }
}
