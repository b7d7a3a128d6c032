package unnamed

import com.welbevel.cangjingge.entity.article.ArticleCommentList
import com.welbevel.cangjingge.entity.article.CommentType
import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent
import com.welbevel.cangjingge.entity.other.ReportProblemRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every request goes through api(true), and each method branches only on whether the result is
 * Success.
 */
object ArticleCommentRepository : BaseRepository() {

    /**
     * The service is created on the first read of apiService, not when the object is initialised.
     */
    private val apiServiceLazy = lazy {
        AppUtils.createApiService(true, CommentApi::class.java)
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
        val result = api(true) { fetchArticle(articleId) }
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
        val result = api(true) { fetchArticleSuspend(articleId) }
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
        val result = api(true) { storeShowThreeEntryT(hasShow403, text, articleId) }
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
            val result = api(true) { update1582Status(levelNumber, tag) }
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
        val result = api(true) { getArticleTimer(articleId) }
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
        val result = api(true) { getArticleComments(pageNumber, articleId) }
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
        val result = api(true) { getAccessBackTimer(delayMs) }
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
        val result = api(true) { addComment(articleId, text, commentType) }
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
        val result = api(true) { verify(articleId, tag, ticket) }
        if (result is Success) {
            onSuccess.invoke(result.value)
        } else {
            onFail.invoke()
        }
    }

}
