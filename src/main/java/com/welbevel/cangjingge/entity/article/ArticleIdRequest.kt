/*
 * Wraps a single article id as a request object.
 */
package com.welbevel.cangjingge.entity.article

data class ArticleIdRequest(
    val articleId: String
)
