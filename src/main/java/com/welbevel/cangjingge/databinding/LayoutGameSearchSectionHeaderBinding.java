package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_game_search_section_header. No code builds or reads it (ChooseGameListAdapter
 * (BRVAH) inflates the layout and looks up headerTitleTV itself), so it only carries the root.
 */
public final class LayoutGameSearchSectionHeaderBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutGameSearchSectionHeaderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
