/*
 * Comment-posting payload; only commentId may be null.
 */
package com.welbevel.cangjingge.entity.article

data class WriteCommentRequest(
    val articleId: String,
    val text: String,
    val commentId: String?,
    val commentType: String,
)
