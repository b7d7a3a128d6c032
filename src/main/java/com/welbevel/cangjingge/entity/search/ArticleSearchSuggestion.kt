/*
 * Article search suggestion that keeps its game as flat fields.
 */
package com.welbevel.cangjingge.entity.search

data class ArticleSearchSuggestion(
    val id: String = "", // 文章id
    val title: String = "", // 文章标题
    val gameId: Int = 0, // 游戏id
    val gameName: String = "", // 游戏名
    val commentCount: Int = 0, // 评论数
    val likeCount: Int = 0, // 点赞数
    val gameIconUrl: String = "", // 游戏图像
    val updateTime: Int = 0// 更新时间
) {
    /**
     * Builds a new Game; since Game equality uses only id, suggestions sharing a gameId give equal
     * games.
     */
    fun getGame(): Game {
        return Game(gameId, gameName, gameIconUrl)
    }
}
