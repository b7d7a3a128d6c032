package unnamed

import com.welbevel.cangjingge.entity.article.ArticleIdRequest

class FetchArticleCoroutine(
    private val articleId: String
) {
    suspend operator fun invoke() =
        ArticleCommentRepository.apiService.addCollection(ArticleIdRequest(articleId))
}
