/*
 * Holds the close view and the citation list of the cite-source dialog, and can build itself from
 * an already inflated root. bind looks up the two children in turn. The first one that is missing
 * stops the build and is named in a NullPointerException.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;

public final class DialogSentenceCiteSourceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout mCloseView;
    public final RecyclerView mSourceRV;

    public DialogSentenceCiteSourceBinding(LinearLayout rootView, FrameLayout mCloseView, RecyclerView mSourceRV) {
        this.rootView = rootView;
        this.mCloseView = mCloseView;
        this.mSourceRV = mSourceRV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * mCloseView is the close button and mSourceRV the citation list.
     */
    public static DialogSentenceCiteSourceBinding bind(View rootView) {
        int id;
        // A break leaves this labeled block and skips the return. Control then reaches the throw
        // with id still holding the lookup that failed.
        missingId:
        {
            id = R.id.mCloseView;
            FrameLayout mCloseView = ViewBindings.findChildViewById(rootView, id);
            if (mCloseView == null) {
                break missingId;
            }
            id = R.id.mSourceRV;
            RecyclerView mSourceRV = ViewBindings.findChildViewById(rootView, id);
            if (mSourceRV == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException
            // rather than the missing-view exception.
            return new DialogSentenceCiteSourceBinding((LinearLayout) rootView, mCloseView, mSourceRV);
        }
        // Resolves the numeric id to its resource name, for example the name of mSourceRV when
        // only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
