package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_load_more. No code builds or reads it (no code inflates the layout yet), so it
 * only carries the root.
 */
public final class ViewLoadMoreBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ViewLoadMoreBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
