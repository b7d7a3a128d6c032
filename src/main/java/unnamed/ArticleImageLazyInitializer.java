/*
 * Reads one string extra from the activity's intent, with index choosing which one, each time it
 * is invoked.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.ArticleImageActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy intent extras of ArticleImageActivity: 0 image_url, 1 source (the name shown), 2
 * article_url, 3 source_url (the page the source row opens). A missing extra reads as "".
 */
public final class ArticleImageLazyInitializer implements Function0 {
    public final ArticleImageActivity activity;
    public final int index;

    public ArticleImageLazyInitializer(ArticleImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        String key;
        switch (this.index) {
            case 0:
                key = "image_url";
                break;
            case 1:
                key = "source";
                break;
            case 2:
                key = "article_url";
                break;
            // Any index other than 0 to 2 reads source_url; an index of 7, for example, does too.
            default:
                key = "source_url";
                break;
        }
        // The intent is read at call time, so the activity must already have it; getStringExtra
        // returns null for a missing key.
        String value = this.activity.getIntent().getStringExtra(key);
        return value != null ? value : "";
    }
}
