/*
 * Keeps direct references to the ask error page's views. Unlike most layouts here, its root is a
 * ConstraintLayout, and getRoot hands that back.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ask error page, layout fragment_ask_error. AskErrorFragment looks the views up
 * and builds it.
 */
public final class FragmentAskErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView mEmptyBgIV;
    public final AppCompatImageView mEmptyIV;
    public final TextView mTitleTv;

    /**
     * mEmptyBgIV and mEmptyIV are adjacent AppCompatImageViews, so swapping them compiles and puts
     * the background and the icon under each other's names.
     */
    public FragmentAskErrorBinding(ConstraintLayout rootView, AppCompatImageView mEmptyBgIV,
            AppCompatImageView mEmptyIV, TextView mTitleTv) {
        this.rootView = rootView;
        this.mEmptyBgIV = mEmptyBgIV;
        this.mEmptyIV = mEmptyIV;
        this.mTitleTv = mTitleTv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
