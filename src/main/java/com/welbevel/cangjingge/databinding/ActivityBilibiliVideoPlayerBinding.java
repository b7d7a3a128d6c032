/*
 * Gives the video player screen typed access to twelve views under a ConstraintLayout root, which
 * getRoot returns. The loading FrameLayout is stored under three names. Every field is final and
 * set only in the constructor.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_bilibili_video_player: title bar, the player WebView with a loading mask
 * over it, the source row, and the chapter list with its expand toggle and empty view. Built by
 * BilibiliVideoPlayerActivity.inflateBinding.
 *
 * loadingView and loadingMask (ActivityWebViewClient, DelayHideViewCoroutine) are the loading
 * mask mIndicatorContainer.
 */
public final class ActivityBilibiliVideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A constraint-layout Group: visibility set on it applies to every view it references, so the
     * chapter views can be shown or hidden together.
     */
    public final Group mChapterGroup;
    public final RecyclerView mChapterRV;
    public final AppCompatImageView mCloseBtn;
    public final ConstraintLayout mEmptyView;
    public final AppCompatImageView mExpandIV;
    public final TextView mExpandTV;
    public final LinearLayout mExpandView;
    /**
     * The one loading FrameLayout; showing or hiding it through loadingView, loadingMask or this
     * name acts on the same view, so whichever call comes last decides.
     */
    public final FrameLayout mIndicatorContainer;
    public final FrameLayout mSourceView;
    public final TextView mTitleTv;
    public final WebView mWebView;

    public final FrameLayout loadingView;
    public final FrameLayout loadingMask;

    /**
     * Twelve views come in, and the two alias fields are both copied from mIndicatorContainer, so
     * fourteen fields hold twelve distinct views.
     */
    public ActivityBilibiliVideoPlayerBinding(ConstraintLayout rootView, Group mChapterGroup,
            RecyclerView mChapterRV, AppCompatImageView mCloseBtn, ConstraintLayout mEmptyView,
            AppCompatImageView mExpandIV, TextView mExpandTV, LinearLayout mExpandView,
            FrameLayout mIndicatorContainer, FrameLayout mSourceView, TextView mTitleTv,
            WebView mWebView) {
        this.rootView = rootView;
        this.mChapterGroup = mChapterGroup;
        this.mChapterRV = mChapterRV;
        this.mCloseBtn = mCloseBtn;
        this.mEmptyView = mEmptyView;
        this.mExpandIV = mExpandIV;
        this.mExpandTV = mExpandTV;
        this.mExpandView = mExpandView;
        this.mIndicatorContainer = mIndicatorContainer;
        this.mSourceView = mSourceView;
        this.mTitleTv = mTitleTv;
        this.mWebView = mWebView;
        this.loadingView = mIndicatorContainer;
        this.loadingMask = mIndicatorContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
