package com.welbevel.cangjingge.entity.article

import unnamed.Item
import unnamed.SerializedName

data class VideoSubSectionSummary(
    @SerializedName("start_time")
    private val startTimeDouble: Double = 0.0,
    @SerializedName("sub_section_summary")
    val subSectionSummary: String = "",
): Item() {
    companion object {
        const val ITEM_TYPE = 1
    }

    /**
     * Fractional seconds are dropped: 7.5 gives 7.
     */
    val startTime: Int
        get() = startTimeDouble.toInt()
    override fun getChildNode(): List<Item>? = null // null if no child node

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts false.
     */
    var isLastInSection = false
}
