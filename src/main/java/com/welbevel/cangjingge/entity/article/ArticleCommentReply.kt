package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName as u60

data class ArticleCommentReply(
    @u60("id") val id: String = "",
    @u60("userId") val userId: String = "",
    @u60("nickname") val nickname: String = "",
    @u60("avatarUrl") val avatarUrl: String = "",
    @u60("likeCount") var likeCount: Int = 0,
    @u60("text") val text: String = "",
    @u60("liked") var liked: Boolean = false,
    @u60("createTime") val createTime: Long = 0L,
    @u60("replyToNickname") val replyToNickname: String = "",
    @u60("commentType") private val commentTypeString: String = "",
) {
    /**
     * Uses the same seconds-based, today/this-year formatting as top-level comments.
     */
    val createTimeText: String
        get() = ArticleComment.formatTimestamp(createTime)

    /**
     * `accepted` is always false and `createTime` becomes `updateTime`; `replyToNickname` is
     * dropped and `replies` stays null.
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
