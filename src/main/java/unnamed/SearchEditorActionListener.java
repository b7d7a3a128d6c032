package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ArticleSearchDialog dialog;

    public final EditText searchInput;

    public SearchEditorActionListener(ArticleSearchDialog articleSearchDialog, EditText editText) {
        this.dialog = articleSearchDialog;
        this.searchInput = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = ArticleSearchDialog.DEFAULT_VALUE;
        String obj = this.searchInput.getText().toString();
        ArticleSearchDialog articleSearchDialog = this.dialog;
        articleSearchDialog.search(obj, articleSearchDialog.selectedGame, null);
        return true;
    }
}
