/*
 * Describes one trending search entry with its counts, text and game details.
 */
package com.welbevel.cangjingge.entity.search

data class SearchTrending(
    val commentCount: Int = 0,
    val gameIconUrl: String = "",
    val gameId: Int = 0,
    val gameName: String = "",
    val id: String = "",
    val introduction: String = "",
    val likeCount: Int = 0,
    val title: String = ""
) {
    /**
     * Built once, on first read, from gameId, gameName and gameIconUrl; since it sits in the class
     * body, it is left out of equals, hashCode and toString.
     */
    val game: Game by lazy {
        Game(gameId, gameName, gameIconUrl)
    }
}
