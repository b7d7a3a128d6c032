/*
 * Sends a DeleteCommentRequest built from the comment and article ids to the comment API.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.DeleteCommentRequest

suspend fun deleteComment(commentIdInt: Int, articleId: String): Any? {
    return ArticleCommentRepository.apiService.deleteComment(DeleteCommentRequest(commentIdInt, articleId))
}
