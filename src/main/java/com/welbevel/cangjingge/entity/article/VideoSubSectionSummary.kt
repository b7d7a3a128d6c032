/*
 * One sub-section of a section summary, a leaf tree node whose start time is truncated to an Int.
 */
package com.welbevel.cangjingge.entity.article

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class VideoSubSectionSummary(
    @SerializedName("start_time")
    private val startTimeDouble: Double = 0.0,
    @SerializedName("sub_section_summary")
    val subSectionSummary: String = "",
): BaseNode() {
    companion object {
        const val ITEM_TYPE = 1
    }

    val startTime: Int
        get() = startTimeDouble.toInt()
    override val childNode: MutableList<BaseNode>? = null // null if no child node

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isLastInSection = false
}
