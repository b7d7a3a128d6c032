package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_menu_choose. No code builds or reads it (DialogHelper inflates the layout and
 * looks up mTitleTv and mTypeList itself), so it only carries the root.
 */
public final class DialogMenuChooseBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogMenuChooseBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
