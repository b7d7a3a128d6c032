package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
