/*
 * Zero-argument function object; invoking it only hides the fragment's loading indicator and
 * changes nothing else.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment

/** kind 1：取消收藏失败，只关闭加载框（错误已由请求提示） */
class CollectionFailureCallback(private val fragment: UserProfileArticlesFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
    }
}
