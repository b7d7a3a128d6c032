/*
 * Gson-mapped section of a video summary that acts as an expandable tree node: its sub-section
 * summaries become the node's children, and the start time arrives as a Double but is read as an
 * Int.
 */
package com.welbevel.cangjingge.entity.article

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.google.gson.annotations.SerializedName

data class VideoSectionSummary(
    @SerializedName("section_summary")
    val sectionSummary: String = "",
    @SerializedName("start_time")
    private val startTimeDouble: Double = 0.0,
    @SerializedName("sub_section_summaries")
    val subSectionSummaries: List<VideoSubSectionSummary>? = null,
): BaseExpandNode() {
    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * toInt truncates toward zero, so a start_time of 12.9 gives 12.
     */
    val startTime: Int
        get() = startTimeDouble.toInt()

    /**
     * Null sub-sections mean no children; otherwise a new list of them typed as BaseNode.
     */
    override val childNode: MutableList<BaseNode>? get() =
        subSectionSummaries?.map<VideoSubSectionSummary, BaseNode> { it }?.toMutableList()
}
