/*
 * Handles clicks inside ArticleSearchDialog, with the type choosing the action: dismiss (0), pick
 * a game (1), clear the search text (2), or wipe the search history (any other value). Every
 * branch except dismiss reads the dialog's binding and fails in checkNotNull if it is null, so
 * clicks must only arrive while the dialog's views exist. Clearing history has to reset three
 * things together: the shared history store, the stored preference string, and the dialog's own
 * list and adapter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.BaseApplication;
import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;
import com.welbevel.cangjingge.databinding.DialogSearchArticleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleSearchClickListener implements View.OnClickListener {
    public final int type;
    public final ArticleSearchDialog dialog;

    public ArticleSearchClickListener(ArticleSearchDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogSearchArticleBinding dialogSearchArticleBinding;
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                dialogSearchArticleBinding = this.dialog.binding;
                Intrinsics.checkNotNull(dialogSearchArticleBinding);
                // Focus is dropped and the keyboard hidden before the game picker opens.
                dialogSearchArticleBinding.mSearchET.clearFocus();
                DialogSearchArticleBinding dialogSearchArticleBinding2 = this.dialog.binding;
                Intrinsics.checkNotNull(dialogSearchArticleBinding2);
                AppPrefs.hideKeyboard(dialogSearchArticleBinding2.mSearchET);
                Context context = this.dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The chosen game comes back to this dialog through ArticleSearchDialogCallback type 1.
                // The current selection is passed in as the starting choice.
                ChooseGameDialogLauncher.show(context, this.dialog.selectedGame, null, new ArticleSearchDialogCallback(this.dialog, 1));
                break;
            case 2:
                dialogSearchArticleBinding = this.dialog.binding;
                Intrinsics.checkNotNull(dialogSearchArticleBinding);
                // Setting null text empties the search field.
                dialogSearchArticleBinding.mSearchET.setText((CharSequence) null);
                break;
            default:
                GameStore store = SearchHistoryPrefs.history;
                // The in-memory games list is emptied first, and the persisted copy is overwritten
                // below.
                store.getGames().clear();
                // Switch to the PREF_BIZ preference file before writing
                if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
                    BaseApplication application = BaseApplication.instance;
                    // Mode 0 is MODE_PRIVATE. The block also replaces the cached editor, so later
                    // writes go to this file.
                    SharedPreferences sharedPreferences = application.getSharedPreferences("PREF_BIZ", 0);
                    AppPrefs.sharedPreferences = sharedPreferences;
                    // A null result throws an uninitialized-property exception, and the throw
                    // after it is never reached.
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    AppPrefs.editor = sharedPreferences.edit();
                    AppPrefs.prefsName = "PREF_BIZ";
                }
                // The stored history under the store's key is overwritten with an empty string.
                AppUtils.putPrefString(store.getKey(), "");
                this.dialog.historyList.clear();
                // The adapter may not exist yet, so it is only notified when set. A full refresh
                // is used because every row was removed.
                RecyclerView.Adapter adapter = this.dialog.historyAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                DialogSearchArticleBinding dialogSearchArticleBinding3 = this.dialog.binding;
                Intrinsics.checkNotNull(dialogSearchArticleBinding3);
                // With no history left, the history bar is hidden.
                ViewUtils.setGone(dialogSearchArticleBinding3.mHistoryBarView, true);
                break;
        }
    }
}
