/*
 * Holds one article's details and grows its content list one streamed SSE chunk at a time through
 * appendContent.
 */
package com.welbevel.cangjingge.entity.article

import com.welbevel.cangjingge.entity.sse.SSEArticleData

data class ArticleDetail (
    var id: String = "",
    var title: String = "",
    val introduction: String = "",
    val gameID: Int = 0,
    val gameName: String = "",
    val gameIconUrl: String = "",
    var updateTime: Long = 0,
    var collected: Boolean = false,
    var content: List<ArticleContent>? = null,
    val about : ArticleAbout = ArticleAbout(),
){
    fun appendContent(sseArticleData: SSEArticleData) {

        // A null or empty list is replaced by a new mutable one, so the later cast succeeds; a
        // non-empty list is kept and gets the chunk only if it is mutable.
        if (content.isNullOrEmpty()) {
            content = mutableListOf()
        }

        val articleContent = ArticleContent.fromSSEArticleData(sseArticleData)

        if (articleContent != null) {
            (content as? MutableList)?.add(articleContent)
        }
    }
}
