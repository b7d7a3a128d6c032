/*
 * Handles clicks for an ArticleImageActivity, with the type fixed at construction choosing the
 * action: type 1 opens the article web view, and type 0 or any other value closes the activity.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.ask.ArticleImageActivity;

public final class ArticleImageClickListener implements View.OnClickListener {
    public final int type;
    public final ArticleImageActivity activity;

    public ArticleImageClickListener(ArticleImageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                ArticleImageActivity articleImageActivity = this.activity;
                // Both lazies are read at click time rather than at construction, and their values
                // are passed as Strings: the fallback source text first, then the extra text.
                AppUtils.openArticleWebView(articleImageActivity, (String) articleImageActivity.fallbackSourceTextLazy.getValue(), (String) this.activity.extraTextLazy.getValue());
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
