/*
 * Video linked to an article, read from snake_case JSON, with display values derived on each read.
 * Two videos are equal only when both id and url match, and the part number comes from the url's
 * query.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName
import unnamed.AppUtils

data class ArticleVideo(
    @SerializedName("bvid")
    val bvid: String = "",
    
    @SerializedName("cid")
    val cid: Long = 0L,
    
    @SerializedName("cite_count")
    val citeCount: Int = 0,
    
    @SerializedName("duration")
    val duration: Int = 0,
    
    @SerializedName("full_summary")
    val fullSummary: String = "",
    
    @SerializedName("id")
    val id: Long = 0L,
    
    @SerializedName("img_url")
    val imgUrl: String = "",
    
    @SerializedName("publish_data")
    val publishDate: Long = 0L,
    
    @SerializedName("source")
    val source: String = "",
    
    @SerializedName("source_icon")
    val sourceIcon: String = "",
    
    @SerializedName("super_name")
    val superName: String = "",
    
    @SerializedName("title")
    val title: String = "",
    
    @SerializedName("url")
    val url: String = "",
    
    @SerializedName("author")
    val author: String = ""
) {
    /**
     * True when the source label matches or any bvid is present, so a video with a bvid but
     * another source still counts.
     */
    val isBilibiliVideo: Boolean
        get() = source == "哔哩哔哩" || !bvid.isEmpty()

    val durationText: String
        get() = AppUtils.formatDuration(duration)

    /**
     * 从 URL 中解析分 P 序号（page）。
     * 仅 URL 含 ?p=N / &p=N 时返回 N，否则返回 null。
     */
    fun decodeVideoPageParam(): Int? {
        // A url ending in "?p=3" gives 3, and "&p=12" gives 12; no match, or digits too large for
        // an Int, gives null.
        val match = "[?&]p=(\\d+)".toRegex().find(url)
        return match?.groupValues?.get(1)?.toIntOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ArticleVideo) {
            return id == other.id && url == other.url
        }
        return false
    }

    /**
     * Mixes both fields that equals compares, so equal videos get equal hashes.
     */
    override fun hashCode(): Int {
        return id.hashCode() * 31 + url.hashCode()
    }
}
