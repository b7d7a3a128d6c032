/*
 * Problem report request body; Gson maps each property to its JSON key.
 */
package com.welbevel.cangjingge.entity.other

import com.google.gson.annotations.SerializedName

data class ReportProblemRequest(
    @SerializedName("articleId") val articleId: String = "", // 文章id
    @SerializedName("comment_id") val commentId: String? = null, //评论id
    @SerializedName("username") val username: String = "", //用户昵称
    @SerializedName("phone") val phone: String = "", //手机号
    @SerializedName("content") val content: String = "" //反馈内容
)
