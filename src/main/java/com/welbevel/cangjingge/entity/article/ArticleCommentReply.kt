/*
 * Gson-mapped reply under an article comment. It uses the comment's timestamp formatter and can be
 * turned into an ArticleComment so one code path can handle both.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

data class ArticleCommentReply(
    @SerializedName("id") val id: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("avatarUrl") val avatarUrl: String = "",
    @SerializedName("likeCount") var likeCount: Int = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("liked") var liked: Boolean = false,
    @SerializedName("createTime") val createTime: Long = 0L,
    @SerializedName("replyToNickname") val replyToNickname: String = "",
    @SerializedName("commentType") private val commentTypeString: String = "",
) {
    /**
     * createTime is in epoch seconds, like ArticleComment.updateTime.
     */
    val createTimeText: String
        get() = ArticleComment.formatTimestamp(createTime)

    /**
     * The conversion drops replyToNickname, always sets accepted to false, and leaves replies
     * null. createTime becomes updateTime, so the result formats the same time.
     */
    fun toArticleComment(): ArticleComment {
        return ArticleComment(
            id = id,
            userId = userId,
            nickname = nickname,
            avatarUrl = avatarUrl,
            commentTypeString = commentTypeString,
            likeCount = likeCount,
            text = text,
            accepted = false,
            liked = liked,
            updateTime = createTime
        )
    }
}
