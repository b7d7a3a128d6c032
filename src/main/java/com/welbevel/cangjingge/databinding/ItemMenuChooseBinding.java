package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_menu_choose. No code builds or reads it (SimpleTypeListAdapter
 * (BRVAH) inflates the layout and looks its views up by id itself), so it only carries the root.
 */
public final class ItemMenuChooseBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemMenuChooseBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
