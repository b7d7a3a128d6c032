/*
 * Success callback for removing an article from the profile list: it hides the loading dialog,
 * then deletes the row at position through the fragment's helper.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment

/** kind 0：取消收藏成功，关闭加载框并从列表移除该文章 */
class ArticleCollectionCallback(
    private val fragment: UserProfileArticlesFragment,
    private val adapter: UserProfileArticlesAdapter,
    private val position: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
        // position must still point at this article when the callback runs.
        UserProfileArticlesFragment.deleteArticleItem(fragment, adapter, position)
    }
}
