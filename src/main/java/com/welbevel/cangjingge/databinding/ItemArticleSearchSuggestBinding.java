package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_article_search_suggest. No code builds or reads it (ArticleSearchSuggestAdapter
 * (BRVAH) inflates the layout and looks its views up by id itself), so it only carries the root.
 */
public final class ItemArticleSearchSuggestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemArticleSearchSuggestBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
