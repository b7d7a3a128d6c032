package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_loading. No code builds or reads it (BaseActivity.showLoading inflates the
 * layout and looks up mLoadingView itself), so it only carries the root.
 */
public final class ViewLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ViewLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
