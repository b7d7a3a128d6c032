/*
 * Sealed set of pieces that a streamed article response can yield: text, an image, a citation, or
 * UNKNOWN. The companion maps SSE event data onto these variants.
 */
package com.welbevel.cangjingge.entity.article

import com.welbevel.cangjingge.entity.sse.SSEArticleData
import com.google.gson.annotations.SerializedName

/**
 * 流式会话返回内容
 */
sealed class ArticleContent {
    data object UNKNOWN : ArticleContent()

    data class Text(@SerializedName("text") val text: String) : ArticleContent()
    data class Image(val image: ArticleImage): ArticleContent()
    data class Citation(val citation: ArticleCitation): ArticleContent()

    companion object {
        /**
         * Checks the three handled variants in turn and wraps each payload. Any other subtype
         * returns null, not UNKNOWN, so callers must handle null.
         */
        fun fromSSEArticleData(articleData: SSEArticleData): ArticleContent? {
            if (articleData is SSEArticleData.Text) {
                return Text(articleData.text)
            }
            if (articleData is SSEArticleData.Image) {
                return Image(articleData.image)
            }
            if (articleData is SSEArticleData.Citation) {
                return Citation(articleData.citation)
            }
            return null
        }
    }
}
