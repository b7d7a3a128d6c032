/*
 * Keeps direct references to the article search sheet's views. The constructor takes ten views and
 * fills fourteen final fields, four of them second names for a view already held. A change made
 * through one name, such as new text set on searchET, shows through its pair at once, and getRoot
 * returns the outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the article search sheet, layout dialog_search_article. ArticleSearchDialogHelper
 * looks the views up and builds it. Callers written at different times name some views
 * differently, so those views are reachable under every name in use; each group of fields holds
 * the same view: mSearchET = searchET, mSearchRV = resultList, mClearIV = clearButton,
 * mHistoryBarView = historyLayout. The game icon and name (ids mGameIV, mGameNameTV) are
 * read only as gameIV and gameNameTV.
 */
public final class DialogSearchArticleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout mChooseGameLayout;
    public final AppCompatImageView mClearHistoryIV;
    public final AppCompatImageView mClearIV;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView mCloseIV;
    public final ImageFilterView gameIV;
    public final TextView gameNameTV;
    public final LinearLayout mHistoryBarView;
    public final LinearLayout historyLayout;
    public final EditText mSearchET;
    public final EditText searchET;
    public final RecyclerView mSearchRV;
    public final RecyclerView resultList;

    /**
     * Parameters follow the alphabetical order of the layout ids. The three AppCompatImageViews
     * sit next to one another (mClearHistoryIV, mClearIV, mCloseIV), so passing them in swapped
     * order compiles and puts the clear-history and close icons under the wrong names.
     */
    public DialogSearchArticleBinding(LinearLayout rootView, ConstraintLayout mChooseGameLayout,
            AppCompatImageView mClearHistoryIV, AppCompatImageView mClearIV, AppCompatImageView mCloseIV,
            ImageFilterView mGameIV, TextView mGameNameTV, LinearLayout mHistoryBarView, EditText mSearchET,
            RecyclerView mSearchRV) {
        this.rootView = rootView;
        this.mChooseGameLayout = mChooseGameLayout;
        this.mClearHistoryIV = mClearHistoryIV;
        this.mClearIV = mClearIV;
        // This takes the same argument as mClearIV, since no separate clear-button view is passed
        // in.
        this.clearButton = mClearIV;
        this.mCloseIV = mCloseIV;
        this.gameIV = mGameIV;
        this.gameNameTV = mGameNameTV;
        this.mHistoryBarView = mHistoryBarView;
        this.historyLayout = mHistoryBarView;
        this.mSearchET = mSearchET;
        this.searchET = mSearchET;
        this.mSearchRV = mSearchRV;
        // resultList and mSearchRV are one RecyclerView, so an adapter set through either name is
        // the adapter seen through both.
        this.resultList = mSearchRV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
