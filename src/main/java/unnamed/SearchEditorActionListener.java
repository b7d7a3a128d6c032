/*
 * Runs an article search when the keyboard's editor action fires in the search field. Whatever the
 * action id or key event, the field's current text is searched with the dialog's selected game.
 * Returning true marks the action as consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ArticleSearchDialog dialog;

    public final EditText searchInput;

    public SearchEditorActionListener(ArticleSearchDialog dialog, EditText searchInput) {
        this.dialog = dialog;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String query = this.searchInput.getText().toString();
        ArticleSearchDialog dialog = this.dialog;
        dialog.search(query, dialog.selectedGame, null);
        return true;
    }
}
