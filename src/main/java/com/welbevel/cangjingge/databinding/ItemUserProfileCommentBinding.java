package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_user_profile_comment. No code builds or reads it (the adapters look the row's
 * views up through BaseViewHolder), so it only carries the root.
 */
public final class ItemUserProfileCommentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemUserProfileCommentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
