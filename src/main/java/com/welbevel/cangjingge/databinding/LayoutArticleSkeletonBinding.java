package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root LinearLayout. It is embedded in FragmentArticleDetailBinding as
 * skeletonBinding.
 */
public final class LayoutArticleSkeletonBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutArticleSkeletonBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
