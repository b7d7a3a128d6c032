/*
 * Wraps one page of a user's comments with a hasNext flag, a total count and the games they refer
 * to.
 */
package com.welbevel.cangjingge.entity.user

import com.welbevel.cangjingge.entity.search.Game

data class UserCommentsListResponse(
    val hasNext: Boolean = false,
    val list: List<UserComment>? = null,
    val total: Int = 0,
    private val games: List<ArticleGame>? = null,
) {

    /**
     * Built once on first read and then cached; stays null when games is null, and each
     * ArticleGame's iconUrl becomes gameIconUrl.
     */
    val gameList: List<Game>? by lazy {
        games?.map {
            Game(
                id = it.id,
                name = it.name,
                gameIconUrl = it.iconUrl,
            )
        }
    }

    data class ArticleGame(
        val id: Int = 0,
        val name: String = "",
        val iconUrl: String = ""
    )
}
