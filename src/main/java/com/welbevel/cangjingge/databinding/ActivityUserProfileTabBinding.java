/*
 * Gives the user profile screen typed access to its header, the current-game filter bar, the level
 * and like counts, and a MagicIndicator over a ViewPager2. Everything sits under a
 * ConstraintLayout root that getRoot returns. Three filter-bar views are stored under field names
 * that differ from their constructor parameter names. Every field is final and set only in the
 * constructor.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_user_profile_tab. UserProfileTabActivity builds it by hand.
 * The current-game filter bar (ids mCurGameFilterBar, mCurGameFilterIconIV, mCurGameFilterNameTV)
 * is read by UserProfileObserver under the names mGameInfoLayout, mGameIconIv and mGameNameTv.
 */
public final class ActivityUserProfileTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView mAvatarIV;
    public final AppCompatImageView mBackBtn;
    /** View with id mCurGameFilterBar. */
    public final LinearLayout mGameInfoLayout;
    /**
     * Unlike its three neighbours in the filter bar, this view keeps the same name as its
     * parameter.
     */
    public final FrameLayout mCurGameFilterClearFL;
    /** View with id mCurGameFilterIconIV. */
    public final ImageFilterView mGameIconIv;
    /** View with id mCurGameFilterNameTV. */
    public final TextView mGameNameTv;
    public final AppCompatImageView mGameFilterIV;
    public final TextView mIdAuthTV;
    public final LinearLayout mIdAuthView;
    public final ProgressBar mLevelProgressBar;
    public final TextView mLevelTV;
    public final TextView mLikedCountTV;
    /**
     * Together with mViewPager, this gives the two views IndicatorPageChangeCallback works
     * between: the pager whose page events it receives and the indicator whose navigator it
     * forwards them to.
     */
    public final MagicIndicator mMagicIndicator;
    public final TextView mPhoneTV;
    public final AppCompatImageView mSettingBtn;
    /**
     * A ConstraintLayout distinct from rootView, even though both have the same type.
     */
    public final ConstraintLayout mTopContainer;
    public final TextView mUsernameTV;
    public final ViewPager2 mViewPager;

    /**
     * Parameters keep the names mCurGameFilterBar, mCurGameFilterIconIV and mCurGameFilterNameTV,
     * but no fields with those names exist. Their views are reachable only as mGameInfoLayout,
     * mGameIconIv and mGameNameTv.
     */
    public ActivityUserProfileTabBinding(ConstraintLayout rootView, ImageFilterView mAvatarIV,
            AppCompatImageView mBackBtn, LinearLayout mCurGameFilterBar, FrameLayout mCurGameFilterClearFL,
            ImageFilterView mCurGameFilterIconIV, TextView mCurGameFilterNameTV, AppCompatImageView mGameFilterIV,
            TextView mIdAuthTV, LinearLayout mIdAuthView, ProgressBar mLevelProgressBar, TextView mLevelTV,
            TextView mLikedCountTV, MagicIndicator mMagicIndicator, TextView mPhoneTV,
            AppCompatImageView mSettingBtn, ConstraintLayout mTopContainer, TextView mUsernameTV,
            ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mAvatarIV = mAvatarIV;
        this.mBackBtn = mBackBtn;
        this.mGameInfoLayout = mCurGameFilterBar;
        this.mCurGameFilterClearFL = mCurGameFilterClearFL;
        this.mGameIconIv = mCurGameFilterIconIV;
        this.mGameNameTv = mCurGameFilterNameTV;
        this.mGameFilterIV = mGameFilterIV;
        this.mIdAuthTV = mIdAuthTV;
        this.mIdAuthView = mIdAuthView;
        this.mLevelProgressBar = mLevelProgressBar;
        this.mLevelTV = mLevelTV;
        this.mLikedCountTV = mLikedCountTV;
        this.mMagicIndicator = mMagicIndicator;
        this.mPhoneTV = mPhoneTV;
        this.mSettingBtn = mSettingBtn;
        this.mTopContainer = mTopContainer;
        this.mUsernameTV = mUsernameTV;
        this.mViewPager = mViewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
