/*
 * Result of the search recommendation call, carrying a game id, an article id, history items and a
 * raw status string.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

/**
 * 搜索推荐接口结果
 */
data class SearchRecommendArticlesResponse(
    val gameId: Int = 0,
    @SerializedName("status") private val statusString: String = "",
    val articleId: String = "",
    val historyList : List<ArticleListItem>?
) {
    /**
     * Mapped again from the raw string on every read, not stored.
     */
    val status: SearchRecommendArticleStatus
        get() = SearchRecommendArticleStatus.getFromStatus(statusString)
}
