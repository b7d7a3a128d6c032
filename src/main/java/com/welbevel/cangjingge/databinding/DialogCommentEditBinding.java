package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_comment_edit. No code builds or reads it (UserSettingClickListener inflates
 * the layout and looks up mCommentEt and mSendBtn itself), so it only carries the root.
 */
public final class DialogCommentEditBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogCommentEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
