/*
 * Reads the comment at position before launching, then in the fragment's coroutine scope deletes
 * it and reloads the list only on success.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserProfileCommentsAdapter
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment
import kotlinx.coroutines.launch

/** kind 0：确认删除后删除 position 处的评论，成功后重新加载列表 */
class UserProfileCommentsAction(
    private val fragment: UserProfileCommentsFragment,
    private val adapter: UserProfileCommentsAdapter,
    private val position: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val comment = adapter.data[position]
        fragment.launch {
            // runCatching turns any thrown error, including an id that toInt cannot parse, into
            // false, so a failed delete leaves the list untouched.
            val deleted = runCatching { deleteComment(comment.id.toInt(), comment.articleId) }.isSuccess
            if (deleted) {
                fragment.loadComments(false)
            }
        }
    }
}
