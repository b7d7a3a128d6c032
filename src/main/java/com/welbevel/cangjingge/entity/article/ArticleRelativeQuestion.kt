/*
 * Recommended question for an article, read from JSON by field name; two questions are equal
 * whenever their ids match, even if their counts or titles differ.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

/**
 * 文章推荐问题
 */
data class ArticleRelativeQuestion(
    @SerializedName("commentCount")
    val commentCount: Int = 0,
    
    @SerializedName("id")
    val id: String = "",
    
    @SerializedName("likeCount")
    val likeCount: Int = 0,
    
    @SerializedName("title")
    val title: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (other is ArticleRelativeQuestion) {
            return id == other.id
        }
        return false
    }

    /**
     * Uses only the id, matching equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
