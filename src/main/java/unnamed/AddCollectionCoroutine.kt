/*
 * Sends one addCollection request for the given article id through ArticleCommentRepository's
 * service each time it is invoked from a coroutine.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.ArticleIdRequest

class AddCollectionCoroutine(
    private val articleId: String
) {
    suspend operator fun invoke() =
        ArticleCommentRepository.apiService.addCollection(ArticleIdRequest(articleId))
}
