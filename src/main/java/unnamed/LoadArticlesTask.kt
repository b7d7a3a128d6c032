/*
 * Fetches one page of articles for fragment.pageNum and passes each response, filtered to the
 * fragment's current game when one is chosen, to UserProfileCallback with kind 2. isSelfProfile
 * decides which repository call runs.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment

/**
 * 加载第 pageNum 页：收藏 tab 取收藏的文章，否则取搜索（提问）历史；结果交给
 * UserProfileCallback(2)，它翻页并调用 handleArticleResponse。
 */
class LoadArticlesTask(private val fragment: UserProfileArticlesFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val callback = UserProfileCallback(fragment, 2)
        // The game is read once before the request, so a game chosen while the request runs does
        // not affect this page.
        val game = fragment.currentGame
        // With no game or a null list, the response passes unchanged; otherwise copy keeps the
        // other fields and replaces the list with matching entries.
        val onResponse: (com.welbevel.cangjingge.entity.article.ArticleListResponse) -> Unit = { response ->
            val list = response.list
            // The server pages without a game parameter, so the chosen game is applied here.
            callback.invoke(if (game == null || list == null) response else response.copy(list = list.filter { it.gameId == game.id }))
        }
        if (fragment.isSelfProfile()) {
            UserRepository.fetchArticleList(fragment.pageNum, null, onResponse)
        } else {
            UserRepository.fetchRecommendedArticles(fragment.pageNum, null, onResponse)
        }
    }
}
