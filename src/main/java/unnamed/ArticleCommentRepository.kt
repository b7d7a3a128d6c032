/*
 * Wraps a CommentApi service for article comments, likes, collections, article detail, video
 * summaries and problem reports. Each method runs one request through api(true) on that service
 * and checks whether the result is Success. Callers learn the outcome through callbacks or, for
 * comment pages, through a returned list. Collection changes also post a CollectionUpdatedEvent on
 * the default EventBus before the success callback runs. Only postComment and toggleCommentLike
 * switch to the main dispatcher; the other callbacks run in the caller's coroutine context.
 */
package unnamed

import com.welbevel.cangjingge.entity.article.ArticleCommentList
import com.welbevel.cangjingge.entity.article.ArticleIdRequest
import com.welbevel.cangjingge.entity.article.CommentLikeRequest
import com.welbevel.cangjingge.entity.article.DeleteCommentRequest
import com.welbevel.cangjingge.entity.article.WriteCommentRequest
import com.welbevel.cangjingge.entity.article.CommentType
import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent
import com.welbevel.cangjingge.entity.other.ReportProblemRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.Result.Success

object ArticleCommentRepository : BaseRepository() {

    /**
     * The service is looked up only on the first apiService read, and Kotlin's default lazy is
     * synchronized, so every later read returns the same instance.
     */
    private val apiServiceLazy = lazy {
        Services.get(CommentApi::class.java)
    }

    val apiService: CommentApi
        get() = apiServiceLazy.value

    suspend fun addToCollection(
        from: CollectionUpdatedEvent.From,
        articleId: String,
        onSuccess: () -> Unit,
    ) {
        val result = api(true) { addCollection(ArticleIdRequest(articleId)) }
        if (result is Success) {
            // The event goes out before onSuccess, so subscribers already see the change when the
            // caller's callback runs; a failed request calls nothing.
            EventBus.getDefault().post(CollectionUpdatedEvent(from))
            onSuccess.invoke()
        }
    }

    suspend fun removeFromCollection(
        from: CollectionUpdatedEvent.From,
        articleId: String,
        onSuccess: () -> Unit,
        onFail: (() -> Unit)?,
    ) {
        // This matches addToCollection, but any other result calls onFail when one is
        // given.
        val result = api(true) { removeCollection(articleId) }
        if (result is Success) {
            EventBus.getDefault().post(CollectionUpdatedEvent(from))
            onSuccess.invoke()
        } else {
            onFail?.invoke()
        }
    }


    suspend fun toggleCommentLike(
        liked: Boolean,
        articleId: String,
        commentId: String,
    ) {
        // no callback is handed in here
        val onSuccess: (() -> Unit)? = null
        // liked tells that the comment (id in commentId) is liked already, so it is unliked.
        val result = api(true) { if (liked) unlikeComment(CommentLikeRequest(commentId, articleId)) else likeComment(CommentLikeRequest(commentId, articleId)) }
        // The result is not returned, so the caller gets no word when a like or unlike fails.
        if (result is Success) {
            withContext(Dispatchers.Main) {
                onSuccess?.invoke()
            }
        }
    }

    suspend fun removeComment(
        articleId: String,
        commentId: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {
        // A commentId that is not an integer, such as "2a", calls onFail without sending a request.
        try {
            // The try also covers the request itself, so a NumberFormatException thrown anywhere
            // inside it ends in onFail as well.
            val commentNumber = commentId.toInt()
            val result = api(true) { deleteComment(DeleteCommentRequest(commentNumber, articleId)) }
            if (result is Success) {
                onSuccess.invoke()
            } else {
                onFail.invoke()
            }
        } catch (e: NumberFormatException) {
            onFail.invoke()
        }
    }

    suspend fun loadArticleDetail(
        articleId: String,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        val result = api(true) { getArticleDetail(articleId) }
        if (result is Success) {
            // result.value is passed untyped as Any?, so the callback must cast it.
            onSuccess.invoke(result.value)
        } else {
            onFail.invoke()
        }
    }

    suspend fun loadArticleComments(
        articleId: String,
        pageNumber: Int,
    ): ArticleCommentList {
        // Comments are fetched 20 per page, and pageNumber is passed on unchanged.
        val result = api(true) { getCommentList(articleId, null, 20, pageNumber) }
        return if (result is Success) {
            result.value
        } else {
            // Any non-Success result gives an empty list, so a failed request looks the same as an
            // article with no comments.
            ArticleCommentList()
        }
    }

    suspend fun loadVideoSummary(
        videoId: Long,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        val result = api(true) { getVideoSummary(videoId) }
        if (result is Success) {
            onSuccess.invoke(result.value)
        } else {
            onFail.invoke()
        }
    }

    suspend fun reportProblem(
        reason: ReportProblemRequest,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {
        val result = api(true) { reportProblem(reason) }
        if (result is Success) {
            onSuccess.invoke()
        } else {
            onFail.invoke()
        }
    }

    suspend fun postComment(
        articleId: String,
        text: String,
        commentType: CommentType,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        val result = api(true) { submitComment(WriteCommentRequest(articleId, text, null, commentType.requestText)) }
        // Both callbacks run on the main dispatcher here, unlike in replyToComment, whose
        // callbacks run in the caller's context.
        withContext(Dispatchers.Main) {
            if (result is Success) {
                onSuccess.invoke(result.value)
            } else {
                onFail.invoke()
            }
        }
    }

    /**
     * Unlike postComment, the request carries commentId in the place that postComment leaves null,
     * and its type is always CommentType.CHAT's requestText.
     */
    suspend fun replyToComment(
        articleId: String,
        text: String,
        commentId: String,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        // A reply: text is posted under the comment commentId.
        val result = api(true) { postComment(WriteCommentRequest(articleId, text, commentId, CommentType.CHAT.requestText)) }
        if (result is Success) {
            onSuccess.invoke(result.value)
        } else {
            onFail.invoke()
        }
    }

}
