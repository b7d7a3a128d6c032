/*
 * Gives the user settings screen typed access to its avatar, back button, account actions and the
 * rows leading to feedback, privacy, terms, theme, avatar and username. Everything sits under a
 * ConstraintLayout root that getRoot returns. Every field is final and set only in the
 * constructor, and no view is aliased.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_user_setting. UserSettingActivity builds it by hand.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView mAvatarIV;
    public final AppCompatImageView mBackBtn;
    public final TextView mDeleteAccountTv;
    public final LinearLayout mFeedbackLayout;
    /**
     * Declared as a TextView, so only TextView and View methods are reachable through it.
     */
    public final TextView mLogoutBtn;
    public final LinearLayout mPrivacyLayout;
    /**
     * mTermsLayout and mUserAvatarLayout are ConstraintLayout, while the other row fields are
     * LinearLayout. Code that needs a row's layout type must use each field's declared type.
     */
    public final ConstraintLayout mTermsLayout;
    public final LinearLayout mThemeLayout;
    public final ConstraintLayout mUserAvatarLayout;
    public final LinearLayout mUsernameLayout;
    public final TextView mUsernameTV;

    /**
     * Twelve views fill twelve fields one to one. Several arguments share a type, so swapping two
     * of them still compiles but binds the wrong views.
     */
    public ActivityUserSettingBinding(ConstraintLayout rootView, ImageFilterView mAvatarIV, AppCompatImageView mBackBtn,
            TextView mDeleteAccountTv, LinearLayout mFeedbackLayout, TextView mLogoutBtn, LinearLayout mPrivacyLayout,
            ConstraintLayout mTermsLayout, LinearLayout mThemeLayout, ConstraintLayout mUserAvatarLayout,
            LinearLayout mUsernameLayout, TextView mUsernameTV) {
        this.rootView = rootView;
        this.mAvatarIV = mAvatarIV;
        this.mBackBtn = mBackBtn;
        this.mDeleteAccountTv = mDeleteAccountTv;
        this.mFeedbackLayout = mFeedbackLayout;
        this.mLogoutBtn = mLogoutBtn;
        this.mPrivacyLayout = mPrivacyLayout;
        this.mTermsLayout = mTermsLayout;
        this.mThemeLayout = mThemeLayout;
        this.mUserAvatarLayout = mUserAvatarLayout;
        this.mUsernameLayout = mUsernameLayout;
        this.mUsernameTV = mUsernameTV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
