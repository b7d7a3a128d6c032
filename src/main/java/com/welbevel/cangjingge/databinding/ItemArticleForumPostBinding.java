package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_article_forum_post. ArticleForumPostListAdapter and CiteSourceListAdapter
 * (BRVAH) inflate the layout and look its views up by id themselves. No code builds or reads this
 * binding, so it only carries the root.
 */
public final class ItemArticleForumPostBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemArticleForumPostBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
