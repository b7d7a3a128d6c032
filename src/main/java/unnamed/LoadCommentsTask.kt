/*
 * Loads one page of the user's comments for fragment.page, filters it by filterGame and appends it
 * to the adapter, which is created and attached on the first response. isLoading is set before the
 * request and cleared in the callback, and the load-more listener starts another task only while
 * it is false, so loads do not overlap. page moves on only after a response has been added.
 */
package unnamed

import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.biz.user.UserProfileCommentsAdapter
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment
import com.welbevel.cangjingge.entity.user.UserProfileTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 加载“我的评论”的第 page 页：按当前游戏筛选后追加到列表，首次加载时建好 adapter；
 * 评论 tab 上把返回的游戏列表交给筛选按钮。
 */
class LoadCommentsTask(private val fragment: UserProfileCommentsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.isLoading = true
        UserRepository.fetchUserComments(fragment.page) { response ->
            fragment.isLoading = false
            // If the view is gone when the response arrives, nothing more happens and page stays
            // the same.
            val binding = fragment.binding ?: return@fetchUserComments
            binding.mSwipeRefreshLayout.isRefreshing = false
            val game = fragment.filterGame
            // A null list counts as empty. Filtering runs after paging, so a page can add fewer
            // items than the server returned, even none.
            val list = response.list.orEmpty().filter { game == null || it.game.id == game.id }
            if (fragment.viewModel.tab.value == UserProfileTab.COMMENTS) {
                fragment.viewModel.setFilterGames(response.gameList)
            }
            val adapter = fragment.adapter ?: UserProfileCommentsAdapter(R.layout.item_user_profile_comment, ArrayList()).also {
                it.setOnItemClickListener(MultiTypeListener(11, it))
                it.setOnItemLongClickListener { _, _, pos -> FragmentCallback(fragment, it, pos, 3).invoke(pos, it.data[pos].articleTitle); true }
                it.loadMoreModule.setOnLoadMoreListener { if (!fragment.isLoading) fragment.launch { LoadCommentsTask(fragment).invoke(this) } }
                fragment.adapter = it
                binding.mContentList.adapter = it
            }
            adapter.addData(list)
            fragment.page++
            adapter.loadMoreModule.loadMoreComplete()
            adapter.loadMoreModule.isEnableLoadMore = response.hasNext
            // The empty view follows the whole adapter, not just this page.
            ViewUtils.setVisible(binding.mEmptyView, adapter.data.isEmpty())
        }
    }
}
