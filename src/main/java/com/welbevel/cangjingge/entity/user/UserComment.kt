/*
 * Holds one comment written by a user, read from JSON through Gson, with the article and game it
 * belongs to; getters turn raw string fields into typed values.
 */
package com.welbevel.cangjingge.entity.user

import com.welbevel.cangjingge.entity.article.CommentType
import com.welbevel.cangjingge.entity.search.Game
import com.google.gson.annotations.SerializedName

data class UserComment(
    val articleId: String = "",
    val articleTitle: String = "",
    val avatarUrl: String = "",
    @SerializedName("commentType") private val commentTypeString: String = "",
    val gameIconUrl: String = "",
    val gameId: String = "",
    val gameName: String = "",
    val id: String = "",
    val likeCount: Int = 0,
    val nickname: String = "",
    val replyToNickname: String = "",
    val text: String = "",
    val updateTime: Long = 0,
    val userId: String = "",
) {
    /**
     * Converted through CommentType.getFromRequestText on every read; the result is never cached.
     */
    val commentType: CommentType
        get() = CommentType.getFromRequestText(commentTypeString)

    /**
     * Built fresh on every read. If toIntOrNull gives null for gameId, the game id falls back
     * to 0.
     */
    val game: Game
        get() = Game(
            id = gameId.toIntOrNull() ?: 0,
            name = gameName,
            gameIconUrl = gameIconUrl
        )
}
