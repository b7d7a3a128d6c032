/*
 * Gives the home screen typed access to its avatar, game chooser, login area, search bar, test
 * card and trending container, all under a ConstraintLayout root that getRoot returns. The
 * constructor takes ten views, and the trending container is also stored in a second field. Every
 * field is final and set only in the constructor.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the home screen layout activity_main. MainActivity.inflateBinding looks the views up
 * and builds it. mTrendingContainer is also reachable as llHotContainer, the name
 * HomeTrendingLoader uses; both fields hold the same LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView mAvatarIV;
    public final ImageFilterView mChooseGameIV;
    public final TextView mChooseGameTV;
    public final ConstraintLayout mChooseGameView;
    public final LinearLayout mLoginOrUserLayout;
    public final TextView mLoginTV;
    public final LinearLayout mSearchBar;
    public final CardView mTestBtn;
    public final LinearLayout mTrendingContainer;
    /**
     * Not a second container: children added or removed through llHotContainer show up in
     * mTrendingContainer, and its visibility is shared too.
     */
    public final LinearLayout llHotContainer;

    /**
     * The last argument fills both mTrendingContainer and llHotContainer, so eleven fields hold
     * ten distinct views.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ImageFilterView mAvatarIV, ImageFilterView mChooseGameIV,
            TextView mChooseGameTV, ConstraintLayout mChooseGameView, LinearLayout mLoginOrUserLayout,
            TextView mLoginTV, LinearLayout mSearchBar, CardView mTestBtn, LinearLayout mTrendingContainer) {
        this.rootView = rootView;
        this.mAvatarIV = mAvatarIV;
        this.mChooseGameIV = mChooseGameIV;
        this.mChooseGameTV = mChooseGameTV;
        this.mChooseGameView = mChooseGameView;
        this.mLoginOrUserLayout = mLoginOrUserLayout;
        this.mLoginTV = mLoginTV;
        this.mSearchBar = mSearchBar;
        this.mTestBtn = mTestBtn;
        this.mTrendingContainer = mTrendingContainer;
        this.llHotContainer = mTrendingContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
