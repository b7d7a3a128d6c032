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
import org.greenrobot.eventbus.EventBus as AppEventBus
import unnamed.Result.Success

/**
 * Every request goes through api(true), and each method branches only on whether the result is
 * Success.
 */
object ArticleCommentRepository : BaseRepository() {

    /**
     * The service is created on the first read of apiService, not when the object is initialised.
     */
    private val apiServiceLazy = lazy {
        Services.get(CommentApi::class.java)
    }

    val apiService: CommentApi
        get() = apiServiceLazy.value

    suspend fun updateCollection(
        from: CollectionUpdatedEvent.From,
        articleId: String,
        onSuccess: () -> Unit,
    ) {
        // Only a Success result posts the event and calls onSuccess; any other result ends
        // silently.
        val result = api(true) { addCollection(ArticleIdRequest(articleId)) }
        if (result is Success) {
            AppEventBus.getDefault().post(CollectionUpdatedEvent(from))
            onSuccess.invoke()
        }
    }

    suspend fun updateCollection(
        from: CollectionUpdatedEvent.From,
        articleId: String,
        onSuccess: () -> Unit,
        onFail: (() -> Unit)?,
    ) {
        // This matches the three-argument overload, but any other result calls onFail when one is
        // given.
        val result = api(true) { removeCollection(articleId) }
        if (result is Success) {
            AppEventBus.getDefault().post(CollectionUpdatedEvent(from))
            onSuccess.invoke()
        } else {
            onFail?.invoke()
        }
    }


    suspend fun checkAndSend(
        hasShow403: Boolean,
        articleId: String,
        text: String,
    ) {
        // no callback is handed in here
        val onSuccess: (() -> Unit)? = null
        // hasShow403 tells that the comment (id in text) is liked already, so it is unliked.
        val result = api(true) { if (hasShow403) unlikeComment(CommentLikeRequest(text, articleId)) else likeComment(CommentLikeRequest(text, articleId)) }
        if (result is Success) {
            withContext(Dispatchers.Main) {
                onSuccess?.invoke()
            }
        }
    }

    suspend fun parseAndRequest(
        tag: String,
        level: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {
        // A level that is not an integer, such as "2a", calls onFail without sending a request.
        try {
            val levelNumber = level.toInt()
            val result = api(true) { deleteComment(DeleteCommentRequest(levelNumber, tag)) }
            if (result is Success) {
                onSuccess.invoke()
            } else {
                onFail.invoke()
            }
        } catch (e: NumberFormatException) {
            onFail.invoke()
        }
    }

    suspend fun fetchResult(
        articleId: String,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        val result = api(true) { getArticleDetail(articleId) }
        if (result is Success) {
            // The success value is passed on untyped, as Any?.
            onSuccess.invoke(result.value)
        } else {
            onFail.invoke()
        }
    }

    suspend fun loadArticleComments(
        articleId: String,
        pageNumber: Int,
    ): ArticleCommentList {
        // A failed request returns an empty ArticleCommentList, so callers see a failure the same
        // way as an empty page.
        val result = api(true) { getCommentList(articleId, null, 20, pageNumber) }
        return if (result is Success) {
            val commentList = result.value
            commentList
        } else {
            ArticleCommentList()
        }
    }

    suspend fun scheduleTask(
        delayMs: Long,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        val result = api(true) { getVideoSummary(delayMs) }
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
        // Here both callbacks run on the main dispatcher; the other methods call theirs on the
        // caller's context.
        withContext(Dispatchers.Main) {
            if (result is Success) {
                onSuccess.invoke(result.value)
            } else {
                onFail.invoke()
            }
        }
    }

    suspend fun sendVerification(
        articleId: String,
        ticket: String,
        tag: String,
        onSuccess: (Any?) -> Unit,
        onFail: () -> Unit,
    ) {
        // A reply: ticket is the text, tag the id of the comment replied to.
        val result = api(true) { postComment(WriteCommentRequest(articleId, ticket, tag, CommentType.CHAT.requestText)) }
        if (result is Success) {
            onSuccess.invoke(result.value)
        } else {
            onFail.invoke()
        }
    }

}
