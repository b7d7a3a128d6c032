/*
 * Four suspend function objects carry out the comment requests and apply the results to
 * AskArticleViewModel's LiveData on Dispatchers.Main. Loading fills or extends commentList, and a
 * posted reply updates one row through CommentReplyCallback. A like branches: a like on a row's
 * own comment is done in place, while a like on a reply is delegated to ReplyToReplyCoroutine.
 * Every row change ends with setItemAt.
 */
package unnamed

import com.welbevel.cangjingge.biz.ask.AskArticleViewModel
import com.welbevel.cangjingge.entity.article.ArticleComment
import com.welbevel.cangjingge.entity.article.ArticleCommentReply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The comment coroutines AskArticleViewModel starts through CoroutineLauncher. The last
// constructor argument of each is an unused completion.

/**
 * Loads one page of comment/list. A first load (loadMore false) starts again at page 1 and
 * replaces the list; a load-more appends the next page. Afterwards commentCount holds the total
 * and pageState the pair (total, hasNext).
 */
class LoadCommentsCoroutine(
    private val loadMore: Boolean,
    private val model: AskArticleViewModel,
    private val articleId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Example: with model.page 3, a load-more requests page 3 and leaves page at 4; a first
        // load requests page 1 and sets page to 2.
        val pageNo = if (loadMore) model.page else 1
        val result = ArticleCommentRepository.loadArticleComments(articleId, pageNo)
        // List and LiveData changes happen on the main thread, after the request has finished in
        // the caller's context.
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            val list = model.commentList.list as MutableList<ArticleComment>
            // The list is cleared only after the response arrives, so the old rows stay visible
            // while the first page loads.
            if (!loadMore) list.clear()
            // A null page list counts as empty; then nothing is added and no row is set again.
            val items = result.list.orEmpty()
            val start = list.size
            list.addAll(items)
            // The page advances even when the page came back empty.
            model.page = pageNo + 1
            model.commentCount.value = result.total
            model.pageState.value = Pair(result.total, result.hasNext)
            // ListLiveData notifies its observers only through setItemAt, so the first new row is
            // set again to tell them the list grew.
            if (items.isNotEmpty()) model.commentList.setItemAt(start, items[0])
        }
    }
}

/**
 * Sends a reply (comment/submit with the id replied to). The new reply is put first under the
 * comment of row position, which then refreshes.
 */
class PostReplyCoroutine(
    private val model: AskArticleViewModel,
    private val articleId: String,
    private val targetId: String,
    private val text: String,
    private val comment: ArticleComment,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Run on the main thread, so the success callback can change the list and its observers.
        withContext(Dispatchers.Main) {
            // The empty second lambda means a failed reply changes nothing on screen.
            ArticleCommentRepository.replyToComment(articleId, text, targetId, { reply ->
                // A reply to a reply arrives here as that reply turned into a comment, so the row's
                // own comment takes the new reply.
                val row = model.commentList.list.getOrNull(position) as? ArticleComment ?: comment
                CommentReplyCallback(model, row, position).invoke(reply as ArticleCommentReply)
            }, {})
        }
    }
}

/**
 * Likes or unlikes (comment/like POST or DELETE) the comment of row position, then flips its liked
 * flag and count and refreshes the row. A reply under that comment (it comes as an ArticleComment
 * with the reply's id) is left to ReplyToReplyCoroutine.
 */
class LikeCommentCoroutine(
    private val model: AskArticleViewModel,
    private val articleId: String,
    private val comment: ArticleComment,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A position beyond the list, or a row that is not a comment, ends the call without a
        // request.
        val row = model.commentList.list.getOrNull(position) as? ArticleComment ?: return
        // Different ids mean comment is a reply under this row; a reply id not found there also
        // ends the call.
        if (row.id != comment.id) {
            val reply = row.replies?.firstOrNull { it.id == comment.id } ?: return
            return ReplyToReplyCoroutine(reply, model, position, row, articleId, null).invoke(scope)
        }
        // like is derived from the comment as passed in, while the row object is the one updated.
        val like = !comment.liked
        val result = ArticleCommentRepository.api(true) { CommentLikeLambda(like, comment.id, articleId).invoke() }
        // Any result other than Result.Success leaves the flag and count untouched.
        if (result !is Result.Success) return
        withContext(Dispatchers.Main) {
            row.liked = like
            // Example: likeCount 4 with liked false becomes 5 with liked true; unliking at 5 gives
            // 4.
            row.likeCount += if (like) 1 else -1
            model.commentList.setItemAt(position, row)
        }
    }
}

/**
 * Likes or unlikes a reply of comment (row position) and refreshes that row.
 */
class ReplyToReplyCoroutine(
    private val reply: ArticleCommentReply,
    private val model: AskArticleViewModel,
    private val position: Int,
    private val comment: ArticleComment,
    private val articleId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same toggle as for a comment, but applied to the reply object held inside the row's
        // replies.
        val like = !reply.liked
        val result = ArticleCommentRepository.api(true) { CommentLikeLambda(like, reply.id, articleId).invoke() }
        if (result !is Result.Success) return
        withContext(Dispatchers.Main) {
            reply.liked = like
            reply.likeCount += if (like) 1 else -1
            // The whole parent comment is set again at position, because the reply is shown inside
            // that row.
            model.commentList.setItemAt(position, comment)
        }
    }
}
