/*
 * Removes an article from the user's collection when it is shown in a user profile list. The
 * suspend lambda class only forwards to removeCollectedArticle. That function looks up the article
 * id at the adapter position and sends the removal request tagged with the UserProfile source. It
 * hands over a callback built from the fragment, adapter and position, plus a separate failure
 * callback built from the fragment.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment
import com.welbevel.cangjingge.entity.article.ArticleListItem
import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun removeCollectedArticle(
    adapter: UserProfileArticlesAdapter,
    position: Int,
    fragment: UserProfileArticlesFragment
) {
    // The item at position must be an ArticleListItem, otherwise the cast throws before any
    // request is sent.
    ArticleCommentRepository.removeFromCollection(
        CollectionUpdatedEvent.From.UserProfile, (adapter.data[position] as ArticleListItem).articleId,
        ArticleCollectionCallback(fragment, adapter, position, 0),
        CollectionFailureCallback(fragment, 1)
    )
}

/**
 * The coroutine block FragmentCallback launches to remove a collected article; completion is
 * passed as null and not used.
 */
class UserProfileArticleCollectionLambda(
    private val adapter: UserProfileArticlesAdapter,
    private val position: Int,
    private val fragment: UserProfileArticlesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and each invocation sends exactly one removal request.
     */
    override suspend fun invoke(scope: CoroutineScope) = removeCollectedArticle(adapter, position, fragment)
}
