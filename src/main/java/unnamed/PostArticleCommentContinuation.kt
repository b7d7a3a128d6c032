/*
 * Posts an article comment through ArticleCommentRepository.postComment, with result and error
 * callbacks built on the same view model, so both callbacks run on the main dispatcher. The
 * onPostStart hook is optional and runs before the request in the caller's context. The completion
 * argument is ignored.
 */
package unnamed

import com.welbevel.cangjingge.biz.ask.AskArticleViewModel
import com.welbevel.cangjingge.entity.article.CommentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the view model that posting starts, then posts the comment.
 */
class PostArticleCommentContinuation(
    private val model: AskArticleViewModel,
    private val articleId: String,
    private val text: String,
    private val commentType: CommentType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.onPostStart?.invoke()
        ArticleCommentRepository.postComment(
            articleId,
            text,
            commentType,
            AskArticleResultCallback(model, 1),
            AskArticleErrorCallback(model, 1),
        )
    }
}
