/*
 * One search history entry: a keyword, optionally scoped to a game.
 */
package com.welbevel.cangjingge.entity.search

data class ArticleSearchHistory(
    val game: Game? = null, // 游戏信息
    val keyword: String = ""// 关键字
)
