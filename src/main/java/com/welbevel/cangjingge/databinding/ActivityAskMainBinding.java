/*
 * Gives the ask page typed access to its home and menu icons, its search bar and the title text
 * inside it. The constructor takes five views and fills eight fields, because three extra names
 * point at views already passed in. getRoot returns the outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ask page layout activity_ask_main. AskMainActivity.inflateBinding looks the
 * views up and builds it. The title in the search bar (id mSearchTitleTV) is also reachable as
 * tvSearch and mTitleTV, and the menu icon (id mMenuIV) as mMenuView: the names other callers use
 * for the same views.
 */
public final class ActivityAskMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView mHomeIV;
    public final AppCompatImageView mMenuIV;
    /**
     * Same object as mMenuIV, so a click listener set through either name replaces one set through
     * the other.
     */
    public final AppCompatImageView mMenuView;
    public final LinearLayout mSearchLayout;
    public final TextView mSearchTitleTV;
    public final TextView mTitleTV;
    /**
     * Text written through tvSearch, mTitleTV or mSearchTitleTV lands in one TextView, and the
     * last write wins.
     */
    public final TextView tvSearch;

    public ActivityAskMainBinding(LinearLayout rootView, AppCompatImageView mHomeIV, AppCompatImageView mMenuIV,
            LinearLayout mSearchLayout, TextView mSearchTitleTV) {
        this.rootView = rootView;
        this.mHomeIV = mHomeIV;
        this.mMenuIV = mMenuIV;
        this.mMenuView = mMenuIV;
        this.mSearchLayout = mSearchLayout;
        this.mSearchTitleTV = mSearchTitleTV;
        this.mTitleTV = mSearchTitleTV;
        this.tvSearch = mSearchTitleTV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
