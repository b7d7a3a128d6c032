/*
 * Holds the two views of the write-comment sheet, and getRoot returns its outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_article_write_comment. commentText is the comment-type label (id
 * mCommentTypeTV) that ArticleClickHandler rewrites when another type is picked from the popup
 * menu. No code builds this binding yet (WriteCommentDialog.show is still to be written).
 */
public final class DialogArticleWriteCommentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView commentText;

    /**
     * The label arrives already looked up and is stored as commentText with no null check, so a
     * null label only shows up when a caller first uses it.
     */
    public DialogArticleWriteCommentBinding(LinearLayout rootView, TextView commentText) {
        this.rootView = rootView;
        this.commentText = commentText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
