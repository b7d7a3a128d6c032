package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_empty_view. No code builds or reads it (the empty view of ChooseGameDialog is
 * inflated from the layout directly), so it only carries the root.
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutEmptyViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
