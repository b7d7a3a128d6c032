/*
 * One class serves both lists of ArticleSearchDialog. kind chooses which of the dialog's lists the
 * tapped position indexes and which fields become the search arguments. Each tap reads its row
 * from the dialog's list by position, not from the adapter, then calls dialog.search.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;
import com.welbevel.cangjingge.entity.search.ArticleSearchHistory;
import com.welbevel.cangjingge.entity.search.ArticleSearchSuggestion;

/**
 * Row taps of the search sheet. Kind 0 (history) searches the entry's keyword with its game again;
 * kind 1 (suggestion) opens the suggested article, passing its id as the search type.
 */
public final class SearchDialogItemClickListener implements OnItemClickListener {
    public final ArticleSearchDialog dialog;
    public final int kind;

    public SearchDialogItemClickListener(ArticleSearchDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every kind other than 0 takes the suggestion branch, not only 1.
        switch (this.kind) {
            case 0: {
                // position must index historyList, so that list must stay in step with the
                // adapter's rows, or the cast or lookup fails.
                ArticleSearchHistory history = (ArticleSearchHistory) this.dialog.historyList.get(position);
                // A history search passes no article id as its third argument.
                this.dialog.search(history.getKeyword(), history.getGame(), null);
                return;
            }
            default: {
                ArticleSearchSuggestion suggestion = (ArticleSearchSuggestion) this.dialog.suggestList.get(position);
                this.dialog.search(suggestion.getTitle(), suggestion.getGame(), suggestion.getId());
                return;
            }
        }
    }
}
