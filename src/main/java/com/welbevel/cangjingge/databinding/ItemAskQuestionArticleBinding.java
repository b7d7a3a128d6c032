package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_ask_question_article. No code builds or reads it (AskArticleListAdapter (BRVAH)
 * inflates the layout and looks its views up by id itself), so it only carries the root.
 */
public final class ItemAskQuestionArticleBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemAskQuestionArticleBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
