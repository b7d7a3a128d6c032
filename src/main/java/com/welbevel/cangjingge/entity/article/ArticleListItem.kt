/*
 * Carries one article summary for a list, with its game fields stored flat.
 */
package com.welbevel.cangjingge.entity.article

import com.welbevel.cangjingge.entity.search.Game

data class ArticleListItem(
    val acceptedUserAvatars: List<ArticleAcceptedUser>? = null,
    val articleId: String = "",
    val commentCount: Int = 0,
    val gameIconUrl: String = "",
    val gameId: Int = 0,
    val gameName: String = "",
    val introduction: String = "",
    val likeCount: Int = 0,
    val title: String = "",
    val updateTime: Long = 0,
){
    /**
     * Builds a new Game from the three flat fields on every access, so nothing is cached.
     */
    val game: Game
        get() = Game(gameId, gameName, gameIconUrl)
}
