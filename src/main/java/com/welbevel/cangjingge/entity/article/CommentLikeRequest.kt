/*
 * Request body naming the comment to like and, optionally, its article.
 */
package com.welbevel.cangjingge.entity.article

data class CommentLikeRequest (
    val commentId: String,
    val articleId: String?
)
