/*
 * Binds the rows of a tree-structured chapter list. Each provider declares one item view type and
 * layout, and the node adapter gives each node to the provider whose type matches. Both rows
 * format the start time with AppUtils.formatDuration and send taps through ClickHandler, where
 * kinds 7 and 8 tell a section tap from a sub-section tap.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.entity.article.VideoSectionSummary
import com.welbevel.cangjingge.entity.article.VideoSubSectionSummary

/**
 * Chapter row of the video player (item_video_chapter_section): start time, title and the
 * expand arrow. The arrow toggles the row's sub-sections; a tap on the row goes to the adapter's
 * itemCallback (ClickHandler kind 7).
 */
class VideoChapterSectionProvider : BaseNodeProvider() {
    /**
     * This must equal the type the section nodes report, or the adapter will not send them to this
     * provider.
     */
    override val itemViewType: Int = VideoSectionSummary.ITEM_TYPE
    override val layoutId: Int = R.layout.item_video_chapter_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast holds because only nodes of this view type are bound here; any other node would
        // throw ClassCastException.
        val section = item as VideoSectionSummary
        helper.setText(R.id.timeTV, AppUtils.formatDuration(section.startTime))
        helper.setText(R.id.titleTV, section.sectionSummary)
        helper.setImageResource(R.id.arrowIV, if (section.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        // Listeners are set again on every bind because rows are recycled, and
        // bindingAdapterPosition is read at click time, so it reflects moves since binding.
        helper.getView<View>(R.id.arrowIV).setOnClickListener {
            // When getAdapter() is null, the safe call makes the tap do nothing.
            getAdapter()?.expandOrCollapse(helper.bindingAdapterPosition, true, true, null)
            (getAdapter() as? com.welbevel.cangjingge.biz.ask.video.VideoChapterAdapter)?.updateExpandState()
        }
        // The arrow's own listener takes taps on the arrow, so only taps elsewhere on the row
        // reach this handler.
        helper.itemView.setOnClickListener(ClickHandler(7, this, item))
    }
}

/**
 * Sub-section row (item_video_chapter_sub_section): start time and summary; a tap goes to the
 * adapter's itemCallback (ClickHandler kind 8).
 */
class VideoChapterSubSectionProvider : BaseNodeProvider() {
    override val itemViewType: Int = VideoSubSectionSummary.ITEM_TYPE
    override val layoutId: Int = R.layout.item_video_chapter_sub_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val subSection = item as VideoSubSectionSummary
        helper.setText(R.id.timeTV, AppUtils.formatDuration(subSection.startTime))
        helper.setText(R.id.summaryTV, subSection.subSectionSummary)
        helper.itemView.setOnClickListener(ClickHandler(8, this, item))
    }
}
