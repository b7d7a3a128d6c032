package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_article_comment_reply. ArticleCommentReplyListAdapter (BRVAH) inflates the
 * layout and looks its views up by id itself. No code builds or reads this binding, so it only
 * carries the root.
 */
public final class ItemArticleCommentReplyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemArticleCommentReplyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
