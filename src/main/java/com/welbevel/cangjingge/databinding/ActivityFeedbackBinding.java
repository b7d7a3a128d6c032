/*
 * Gives the feedback screen typed access to its views: two EditText inputs, five TextViews, a back
 * image and a LinearLayout row, all under a LinearLayout root that getRoot returns. Every field is
 * final and set only in the constructor.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_feedback. FeedbackActivity builds it by hand.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView mBackBtn;
    public final EditText mContentET;
    public final TextView mContentRequiredTv;
    public final TextView mCopyEmailTV;
    public final LinearLayout mCopyEmailView;
    public final EditText mEmailEt;
    public final TextView mEmailRequiredTv;
    public final TextView mSubmitTV;

    /**
     * No view is aliased here. Each field takes exactly one argument, so the argument order must
     * match the field a caller means to fill.
     */
    public ActivityFeedbackBinding(LinearLayout rootView, AppCompatImageView mBackBtn, EditText mContentET,
            TextView mContentRequiredTv, TextView mCopyEmailTV, LinearLayout mCopyEmailView, EditText mEmailEt,
            TextView mEmailRequiredTv, TextView mSubmitTV) {
        this.rootView = rootView;
        this.mBackBtn = mBackBtn;
        this.mContentET = mContentET;
        this.mContentRequiredTv = mContentRequiredTv;
        this.mCopyEmailTV = mCopyEmailTV;
        this.mCopyEmailView = mCopyEmailView;
        this.mEmailEt = mEmailEt;
        this.mEmailRequiredTv = mEmailRequiredTv;
        this.mSubmitTV = mSubmitTV;
    }

    /**
     * Returns the root passed in, which holds the other views.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
