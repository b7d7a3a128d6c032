package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_choose_game_list. No code builds or reads it (ChooseGameListAdapter (BRVAH)
 * inflates the layout and looks its views up by id itself), so it only carries the root.
 */
public final class ItemChooseGameListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemChooseGameListBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
