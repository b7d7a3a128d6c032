/*
 * Asks the comment repository's API service to remove the given article from the collection and
 * returns its basic response.
 */
package unnamed

import com.welbevel.cangjingge.entity.BasicResponse

class ArticleDetailLambda(private val articleId: String) {

    suspend operator fun invoke(): BasicResponse {
        return ArticleCommentRepository.apiService.removeCollection(articleId)
    }
}
