/*
 * Connects the swipe-to-refresh gesture to the comments fragment, so every refresh calls
 * loadComments with true. The fragment reference is held for as long as the listener lives.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment;

/**
 * Pull to refresh on the comments tab: a full reload from page 1.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final UserProfileCommentsFragment fragment;

    public RefreshCallback(UserProfileCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadComments(true);
    }
}
