/*
 * Describes a cited forum post read from snake_case JSON keys, with equality narrowed to identity
 * and text fields.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

data class ArticleForumPost(
    @SerializedName("cite_count")
    val citeCount: Int = 0,
    val id: Long = 0,
    @SerializedName("output_cite_id")
    val outputCiteId: Int = 0,
    val source: String = "",
    @SerializedName("source_icon")
    val sourceIcon: String = "",
    val text: String = "",
    val title: String = "",
    val url: String = "",
){
    /**
     * Ignores citeCount, outputCiteId and sourceIcon, so two copies of one post with different
     * citation numbers compare equal, for example in a Set or distinct().
     */
    override fun equals(other: Any?): Boolean {
        return other is ArticleForumPost &&
                id == other.id &&
                url == other.url &&
                source == other.source &&
                text == other.text &&
                title == other.title
    }
    override fun hashCode(): Int {
        // Hashes exactly the five fields equals compares, so equal posts share a hash code.
        var result = id.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
