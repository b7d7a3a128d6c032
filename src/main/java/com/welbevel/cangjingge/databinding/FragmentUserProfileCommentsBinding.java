/*
 * Keeps direct references to the views of the profile's comment list page, and getRoot returns the
 * outer ConstraintLayout. The class has the same fields as FragmentUserProfileArticlesBinding but
 * is a separate type, so neither can be passed where the other is expected.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_user_profile_comments: a pull-to-refresh list with an empty view over it.
 */
public final class FragmentUserProfileCommentsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView mContentList;
    public final LinearLayout mEmptyView;
    public final SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Every argument has its own type, so a swapped pair fails to compile.
     */
    public FragmentUserProfileCommentsBinding(ConstraintLayout rootView, RecyclerView mContentList,
            LinearLayout mEmptyView, SwipeRefreshLayout mSwipeRefreshLayout) {
        this.rootView = rootView;
        this.mContentList = mContentList;
        this.mEmptyView = mEmptyView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
