package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_menu_cancel. No code builds or reads it (SimpleTypeListAdapter
 * (BRVAH) inflates the layout and looks up mCancelBtn itself), so it only carries the root.
 */
public final class ItemMenuCancelBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ItemMenuCancelBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
