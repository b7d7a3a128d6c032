/*
 * Connects pull-to-refresh and load-more on the user profile articles list to the fragment.
 * Refresh calls reloadArticles(true). Load-more launches a LoadArticlesTask through
 * CoroutineLauncher with a null context argument.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;

public final class UserProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public final UserProfileArticlesFragment fragment;

    public UserProfileRefreshListener(UserProfileArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        UserProfileArticlesFragment userProfileArticlesFragment = this.fragment;
        // getClass() throws NullPointerException on a null fragment before anything is launched.
        userProfileArticlesFragment.getClass();
        CoroutineLauncher.launch(userProfileArticlesFragment, null, new LoadArticlesTask(userProfileArticlesFragment), 3);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.reloadArticles(true);
    }
}
