/*
 * Keeps direct references to the about-source sheet's views. The caller passes each view once,
 * later code reads the public final fields, and getRoot returns the outer LinearLayout as the
 * dialog's content.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_article_about_source: a close button and three sections (videos, expert
 * guides, forum posts), each a LinearLayout holding its RecyclerView. Built by
 * ArticleDetailClickListener (kind 2).
 */
public final class DialogArticleAboutSourceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout mCloseView;
    public final RecyclerView mExpertGuideRV;
    public final LinearLayout mExpertGuideView;
    public final RecyclerView mForumRV;
    public final LinearLayout mForumView;
    public final RecyclerView mVideoRV;
    public final LinearLayout mVideoView;

    /**
     * Parameters follow the field names in alphabetical order. The three section LinearLayouts
     * share a type, as do the three lists, so passing two of them in swapped order still compiles
     * and wires the wrong section.
     */
    public DialogArticleAboutSourceBinding(LinearLayout rootView, FrameLayout mCloseView,
            RecyclerView mExpertGuideRV, LinearLayout mExpertGuideView, RecyclerView mForumRV,
            LinearLayout mForumView, RecyclerView mVideoRV, LinearLayout mVideoView) {
        this.rootView = rootView;
        this.mCloseView = mCloseView;
        this.mExpertGuideRV = mExpertGuideRV;
        this.mExpertGuideView = mExpertGuideView;
        this.mForumRV = mForumRV;
        this.mForumView = mForumView;
        this.mVideoRV = mVideoRV;
        this.mVideoView = mVideoView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
