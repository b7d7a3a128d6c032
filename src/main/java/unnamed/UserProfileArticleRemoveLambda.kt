/*
 * A suspend block, run in a coroutine scope, that finishes removing one row: it hides the
 * fragment's loading indicator, then has the fragment drop the item at position from the adapter.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 删除一条搜索记录：服务端没有对应的接口，只从列表里移除（关闭 FragmentCallback 打开的加载框）。
 */
class UserProfileArticleRemoveLambda(
    private val adapter: UserProfileArticlesAdapter,
    private val position: Int,
    private val fragment: UserProfileArticlesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The indicator is dismissed first, so it is gone even if removing the row throws.
        fragment.dismissLoading()
        UserProfileArticlesFragment.deleteArticleItem(fragment, adapter, position)
    }
}
