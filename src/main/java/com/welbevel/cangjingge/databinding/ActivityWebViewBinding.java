/*
 * Holds the web page screen's views so callers reach them directly instead of searching the view
 * tree; getRoot hands back the outer LinearLayout as the screen's content.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_web_view: back button and title above a WebView. Built by
 * WebViewActivity.inflateBinding.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView mBackBtn;
    public final TextView mTitleTv;
    public final WebView mWebView;

    /**
     * Each view is stored exactly as passed, with no null check, so a null argument leaves that
     * field null for every later caller.
     */
    public ActivityWebViewBinding(LinearLayout rootView, AppCompatImageView mBackBtn,
            TextView mTitleTv, WebView mWebView) {
        this.rootView = rootView;
        this.mBackBtn = mBackBtn;
        this.mTitleTv = mTitleTv;
        this.mWebView = mWebView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
