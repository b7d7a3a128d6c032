/*
 * Keeps direct references to the article menu sheet's views. Every field is final, so they are
 * fixed by the constructor, and getRoot returns the outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_article_main_menu: the article's game icon and title, four cards (collect,
 * regenerate, copy link, share) and four rows (copy full text, correction, addition, report).
 * Built by AskMainActionHandler.
 */
public final class DialogArticleMainMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout mAddView;
    /**
     * Collect is the only card whose icon and label have fields of their own; the other three
     * cards can be reached only as whole cards.
     */
    public final AppCompatImageView mCollectIV;
    public final TextView mCollectTV;
    public final CardView mCollectView;
    public final LinearLayout mCopyFullView;
    public final CardView mCopyLinkView;
    /**
     * The correction row is a ConstraintLayout while the other three rows are LinearLayouts, so
     * code that handles all rows together can only treat them as plain Views.
     */
    public final ConstraintLayout mCorrectionView;
    public final ImageFilterView mGameIV;
    public final CardView mRecreateView;
    public final LinearLayout mReportView;
    public final CardView mShareView;
    public final TextView mTitleTV;

    /**
     * Arguments follow alphabetical field order rather than screen order. The four CardViews share
     * a type, as do the LinearLayouts, so swapping mCopyLinkView and mShareView, for example,
     * compiles and wires the wrong card.
     */
    public DialogArticleMainMenuBinding(LinearLayout rootView, LinearLayout mAddView,
            AppCompatImageView mCollectIV, TextView mCollectTV, CardView mCollectView,
            LinearLayout mCopyFullView, CardView mCopyLinkView, ConstraintLayout mCorrectionView,
            ImageFilterView mGameIV, CardView mRecreateView, LinearLayout mReportView,
            CardView mShareView, TextView mTitleTV) {
        this.rootView = rootView;
        this.mAddView = mAddView;
        this.mCollectIV = mCollectIV;
        this.mCollectTV = mCollectTV;
        this.mCollectView = mCollectView;
        this.mCopyFullView = mCopyFullView;
        this.mCopyLinkView = mCopyLinkView;
        this.mCorrectionView = mCorrectionView;
        this.mGameIV = mGameIV;
        this.mRecreateView = mRecreateView;
        this.mReportView = mReportView;
        this.mShareView = mShareView;
        this.mTitleTV = mTitleTV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
