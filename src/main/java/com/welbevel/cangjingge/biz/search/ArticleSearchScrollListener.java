/*
 * Ties the result list of an ArticleSearchDialog to its search field: on a drag it reaches through
 * the dialog's binding to searchET. The binding is read when the event arrives, not in the
 * constructor, so the listener can be made before the dialog's views exist.
 */
package com.welbevel.cangjingge.biz.search;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.databinding.DialogSearchArticleBinding;

import unnamed.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleSearchScrollListener extends RecyclerView.OnScrollListener {

    public final ArticleSearchDialog dialog;

    public ArticleSearchScrollListener(ArticleSearchDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * When the user starts dragging the list, the search field
     * loses focus and the keyboard is hidden; the other states are left alone.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // SETTLING and IDLE are ignored, so a scroll started from code, which does not enter
        // DRAGGING, leaves focus and keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ArticleSearchDialog dialog = this.dialog;
            DialogSearchArticleBinding binding1 = dialog.binding;
            // A null binding throws here, so a drag must never arrive while the dialog's binding
            // is null.
            Intrinsics.checkNotNull(binding1);
            binding1.searchET.clearFocus();
            DialogSearchArticleBinding binding2 = dialog.binding;
            Intrinsics.checkNotNull(binding2);
            AppPrefs.hideKeyboard(binding2.searchET);
        }
    }
}
