package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root LinearLayout. It is embedded in FragmentArticleDetailBinding as
 * mSkeletonView. container is the same root LinearLayout, under the name
 * ArticleSseEventHandler uses to show and hide the skeleton.
 */
public final class LayoutArticleSkeletonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;

    public LayoutArticleSkeletonBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.container = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutArticleSkeletonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutArticleSkeletonBinding((LinearLayout) rootView);
    }
}
