/*
 * Keeps direct references to the found-articles page's views, and getRoot returns the outer
 * LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the found-articles list, layout fragment_ask_article_list. AskArticleListFragment
 * looks the views up and builds it.
 */
public final class FragmentAskArticleListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView mFoundArticlesTV;
    public final ConstraintLayout mGenerateLayout;
    public final RecyclerView mQuestionRV;

    /**
     * The heading text, the generate block and the list each have their own type, so no two
     * arguments can be swapped without a compile error. A null argument is stored as it is.
     */
    public FragmentAskArticleListBinding(LinearLayout rootView, TextView mFoundArticlesTV,
            ConstraintLayout mGenerateLayout, RecyclerView mQuestionRV) {
        this.rootView = rootView;
        this.mFoundArticlesTV = mFoundArticlesTV;
        this.mGenerateLayout = mGenerateLayout;
        this.mQuestionRV = mQuestionRV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
