/*
 * Keeps direct references to the comment list sheet's views. Every field is final, so the views
 * are fixed once the constructor runs, and getRoot returns the outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_article_comment_list: header with the comment count and a close button, the
 * comment list, and a bottom bar with the user's avatar and the write-comment box. Built by
 * ArticleCommentsDialog.onCreateView.
 */
public final class DialogArticleCommentListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageFilterView mAvatarIV;
    public final LinearLayout mBottomBarWriteView;
    public final FrameLayout mCloseView;
    /**
     * The count text is a separate view from the list, so changing the list's contents leaves this
     * text as it was until someone sets it.
     */
    public final TextView mCommentNumTV;
    public final RecyclerView mCommentsRV;

    /**
     * Arguments follow alphabetical field order, not screen order. rootView and
     * mBottomBarWriteView are both LinearLayouts, the only pair that would still compile if
     * swapped.
     */
    public DialogArticleCommentListBinding(LinearLayout rootView, ImageFilterView mAvatarIV,
            LinearLayout mBottomBarWriteView, FrameLayout mCloseView, TextView mCommentNumTV,
            RecyclerView mCommentsRV) {
        this.rootView = rootView;
        this.mAvatarIV = mAvatarIV;
        this.mBottomBarWriteView = mBottomBarWriteView;
        this.mCloseView = mCloseView;
        this.mCommentNumTV = mCommentNumTV;
        this.mCommentsRV = mCommentsRV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
