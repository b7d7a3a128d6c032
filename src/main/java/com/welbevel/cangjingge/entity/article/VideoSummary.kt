/*
 * Gson-mapped top-level video summary holding title, game name, full text, detail link and a
 * section list that stays null when absent.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

data class VideoSummary(
    @SerializedName("detail_url")
    val detailUrl: String = "",
    @SerializedName("full_summary")
    val fullSummary: String = "",
    @SerializedName("game_name")
    val gameName: String = "",
    @SerializedName("section_summaries")
    val sectionSummaries: List<VideoSectionSummary>? = null,
    @SerializedName("title")
    val title: String = "",
)
