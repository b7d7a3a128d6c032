package com.welbevel.cangjingge.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_article_video. ArticleVideoListAdapter (BRVAH) inflates the layout and looks
 * its views up by id itself. No code builds or reads this binding, so it only carries the root.
 */
public final class ItemArticleVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemArticleVideoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
