/*
 * Gives the in-app web page screen typed access to its WebView, its title and four image buttons.
 * Three of the views are stored twice under two names. The constructor takes seven views and fills
 * ten fields. getRoot returns the outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_article_web_view: close, title and menu on top, the WebView, and back and
 * forward buttons below. Built by ArticleWebViewActivity.inflateBinding. backButton,
 * forwardButton and webView (ActivityWebViewClient) are mBackBtn, mForwardBtn and mWebView.
 */
public final class ActivityArticleWebViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView mBackBtn;
    public final AppCompatImageView mCloseBtn;
    public final AppCompatImageView mForwardBtn;
    public final AppCompatImageView mMenuBtn;
    public final TextView mTitleTv;
    public final WebView mWebView;

    /**
     * Second names, not extra views: a click listener set through backButton replaces one set
     * through mBackBtn, and WebView settings changed through webView apply to mWebView.
     */
    public final AppCompatImageView backButton;
    public final AppCompatImageView forwardButton;
    public final WebView webView;

    /**
     * The alias fields are filled from the same arguments as their originals, so both names always
     * point at one object.
     */
    public ActivityArticleWebViewBinding(LinearLayout rootView, AppCompatImageView mBackBtn,
            AppCompatImageView mCloseBtn, AppCompatImageView mForwardBtn,
            AppCompatImageView mMenuBtn, TextView mTitleTv, WebView mWebView) {
        this.rootView = rootView;
        this.mBackBtn = mBackBtn;
        this.mCloseBtn = mCloseBtn;
        this.mForwardBtn = mForwardBtn;
        this.mMenuBtn = mMenuBtn;
        this.mTitleTv = mTitleTv;
        this.mWebView = mWebView;
        this.backButton = mBackBtn;
        this.forwardButton = mForwardBtn;
        this.webView = mWebView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
