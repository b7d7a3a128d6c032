package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

/**
 * 删除评论
 */
data class DeleteCommentRequest (
    @SerializedName("id")
    val commentId: Int,

    @SerializedName("doc_id")
    val articleId: String
)
