package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;

/**
 * Binding for the sentence citation source dialog. The root LinearLayout holds a FrameLayout
 * container and the source RecyclerView.
 */
public final class DialogSentenceCiteSourceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout frameContainer;
    public final RecyclerView sourceList;

    public DialogSentenceCiteSourceBinding(LinearLayout rootView, FrameLayout frameContainer, RecyclerView sourceList) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.sourceList = sourceList;
    }

    /**
     * Returns the LinearLayout that was passed as rootView.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * frameContainer is the close button (id mCloseView) and sourceList the citation list (id
     * mSourceRV).
     */
    public static DialogSentenceCiteSourceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.mCloseView;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.mSourceRV;
            RecyclerView sourceList = ViewBindings.findChildViewById(rootView, id);
            if (sourceList == null) {
                break missingId;
            }
            return new DialogSentenceCiteSourceBinding((LinearLayout) rootView, frameContainer, sourceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
