/*
 * Sends one like or unlike request for a comment through the comment repository's API service and
 * returns its basic response.
 */
package unnamed

import com.welbevel.cangjingge.entity.BasicResponse
import com.welbevel.cangjingge.entity.article.CommentLikeRequest

class CommentLikeLambda(
    private val isLike: Boolean,
    private val commentId: String,
    private val articleId: String
) {

    suspend operator fun invoke(): BasicResponse {
        // Both branches send the same comment and article ids, so only the endpoint changes with
        // the flag.
        return if (isLike) {
            ArticleCommentRepository.apiService.likeComment(CommentLikeRequest(commentId, articleId))
        } else {
            ArticleCommentRepository.apiService.unlikeComment(CommentLikeRequest(commentId, articleId))
        }
    }
}
