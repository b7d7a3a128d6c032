/*
 * Turns a video summary answer into the player's chapter list and links chapter taps to the web
 * player. The success callback marks every section with the activity's expanded flag and builds a
 * VideoChapterAdapter. It stores that adapter on the activity and on the RecyclerView, then shows
 * the chapter group. The failure listener and the no-sections case both hand over to
 * VideoInfoProvider with 1.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity
import com.welbevel.cangjingge.biz.ask.video.VideoChapterAdapter
import com.welbevel.cangjingge.databinding.ActivityBilibiliVideoPlayerBinding
import com.welbevel.cangjingge.entity.article.VideoSectionSummary
import com.welbevel.cangjingge.entity.article.VideoSubSectionSummary
import com.welbevel.cangjingge.entity.article.VideoSummary

/**
 * Result of search/videoSummary for the player (kind 2): the sections, all expanded, fill the
 * chapter list; a chapter tap reloads the player at its start time. Without sections the empty
 * view shows.
 */
class PlayerActivityCallback(private val activity: BilibiliVideoPlayerActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Anything that is not a VideoSummary, including null, counts as having no sections.
        val sections = (data as? VideoSummary)?.sectionSummaries
        // Null or empty sections take the same path as a failed request.
        if (sections.isNullOrEmpty()) {
            VideoInfoProvider(activity, 1).invoke()
            return
        }
        val binding = activity.binding as ActivityBilibiliVideoPlayerBinding
        // Chapters start expanded, as the activity's chapterExpanded says.
        sections.forEach { it.isExpanded = activity.chapterExpanded }
        // The sections are copied into a new list of nodes, so the adapter's list is not the
        // summary's own list.
        val adapter = VideoChapterAdapter(ArrayList<BaseNode>(sections))
        // A section or sub-section reloads the page at its own start time, and any other node
        // reloads at 0. For example, a sub-section starting at 95 loads buildUrl(95).
        adapter.itemCallback = { node: Any? ->
            val startTime = when (node) {
                is VideoSectionSummary -> node.startTime
                is VideoSubSectionSummary -> node.startTime
                else -> 0
            }
            binding.mWebView.loadUrl(activity.buildUrl(startTime))
        }
        // Called when all sections are expanded (true) or all collapsed (false) by hand.
        adapter.expandStateListener = { allExpanded: Any? -> activity.setChaptersExpanded(allExpanded == true, false) }
        // The activity and the RecyclerView hold the same adapter instance, which replaces any
        // adapter set by an earlier answer.
        activity.chapterAdapter = adapter
        binding.mChapterRV.adapter = adapter
        // The chapter group is shown and the empty view hidden only on this path.
        binding.mChapterGroup.visibility = View.VISIBLE
        binding.mEmptyView.visibility = View.GONE
    }
}

/**
 * Failure of search/videoSummary for the player (kind 1): the empty view shows.
 */
class PlayerActivityListener(private val activity: BilibiliVideoPlayerActivity, private val kind: Int) : () -> Unit {
    /**
     * Does the same as the no-sections case of the success callback.
     */
    override fun invoke() {
        VideoInfoProvider(activity, 1).invoke()
    }
}
