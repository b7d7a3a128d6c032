package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment
import com.welbevel.cangjingge.entity.article.ArticleListItem
import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun userProfileArticleCollectionLambda(
    mAdapter: UserProfileArticlesAdapter,
    position: Int,
    mFragment: UserProfileArticlesFragment
) {
    // The item at position must be an ArticleListItem and position must be in range; otherwise
    // this throws before any request is made.
    ArticleCommentRepository.removeFromCollection(
        CollectionUpdatedEvent.From.UserProfile, (mAdapter.data[position] as ArticleListItem).articleId,
        ArticleCollectionCallback(mFragment, mAdapter, position, 0),
        CollectionFailureCallback(mFragment, 1)
    )
}

/**
 * The coroutine block FragmentCallback launches to remove a collected article; completion is
 * passed as null and not used.
 */
class UserProfileArticleCollectionLambda(
    private val mAdapter: UserProfileArticlesAdapter,
    private val position: Int,
    private val mFragment: UserProfileArticlesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = userProfileArticleCollectionLambda(mAdapter, position, mFragment)
}
