package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_main_trending. No code builds or reads it (HomeTrendingLoader inflates the
 * layout and looks up gameIV, titleTV, commentTV and likeTV itself), so it only carries the root.
 */
public final class ItemMainTrendingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemMainTrendingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
