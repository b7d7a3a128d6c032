/*
 * Holds one page of an article list with its total count and a more-pages flag, and converts the
 * private raw game entries into Game objects when first read.
 */
package com.welbevel.cangjingge.entity.article

import com.welbevel.cangjingge.entity.search.Game

data class ArticleListResponse(
    val total: Int = 0,
    val hasNext: Boolean = false,
    val list: List<ArticleListItem>? = null,
    private val games: List<ArticleGame>? = null
) {
    data class ArticleGame(
        val id: Int = 0,
        val name: String = "",
        val iconUrl: String = ""
    )

    // Converted once on first access and cached.
    val gameList: List<Game>? by lazy {
        /**
         * A null games field yields a null list, not an empty one.
         */
        games?.map {
            Game(it.id, it.name, it.iconUrl)
        }
    }
}
