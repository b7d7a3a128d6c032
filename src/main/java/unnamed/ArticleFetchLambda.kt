/*
 * Suspend callable that fetches the detail for one article ID.
 */
package unnamed

class ArticleFetchLambda(private val articleId: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ArticleCommentRepository.apiService.getArticleDetail(articleId)
}
