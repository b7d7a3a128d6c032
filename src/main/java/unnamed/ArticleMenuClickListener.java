/*
 * Each menu item gets its own listener built with its code; a click turns the code into an action
 * and passes it to the dialog.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.ask.ArticleMenuDialog;

/**
 * Click on one item of the article menu; code 0 to 7 selects the ArticleMenuAction of the same
 * ordinal and closes the dialog.
 */
public final class ArticleMenuClickListener implements View.OnClickListener {
    public final ArticleMenuDialog dialog;
    public final int code;

    public ArticleMenuClickListener(ArticleMenuDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // values() builds a new array on every call, and a code outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        this.dialog.select(ArticleMenuAction.values()[this.code]);
    }
}
