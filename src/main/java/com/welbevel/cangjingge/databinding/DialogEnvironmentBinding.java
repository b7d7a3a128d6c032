package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_environment. No code builds or reads it (DialogHelper inflates the layout and
 * looks its views up by id itself), so it only carries the root.
 */
public final class DialogEnvironmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogEnvironmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
