/*
 * Delivers a comment-reply request's outcome: on success the reply is converted to an
 * ArticleComment and handed to onSuccess, and any other result calls onFail with no details.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.ArticleComment
import com.welbevel.cangjingge.entity.article.ArticleCommentReply
import kotlinx.coroutines.CoroutineScope

class CommentResultHandler(
    private val result: Result<ArticleCommentReply>,
    private val onSuccess: (ArticleComment) -> Unit,
    private val onFail: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result is Result.Success) {
            onSuccess(result.value.toArticleComment())
        }
        else {
            onFail()
        }
    }
}
