/*
 * Suspend callable that loads one article through the user repository's API service.
 */
package unnamed

class ArticleLoadLambda(private val articleId: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = UserRepository.getApiService().loadArticle(articleId)
}
