package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_agree_privacy. No code builds or reads it (MainActivity inflates the layout
 * and looks up mContentTV, mAgreeBtn and mDisagreeBtn itself), so it only carries the root.
 */
public final class DialogAgreePrivacyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogAgreePrivacyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
