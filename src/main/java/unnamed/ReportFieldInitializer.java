/*
 * Reads the intent extras that ReportProblemStarter writes, under the same keys.
 */
package unnamed;

import com.welbevel.cangjingge.biz.common.ReportProblemActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy intent extras of ReportProblemActivity: kind 0 the reported article's id ("" if absent),
 * kind 1 the reported comment's id (null when the report is about the article).
 */
public final class ReportFieldInitializer implements Function0 {
    public final ReportProblemActivity activity;
    public final int kind;

    public ReportFieldInitializer(ReportProblemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            String articleId = this.activity.getIntent().getStringExtra("article_id");
            // A missing article id becomes an empty string, so kind 0 never yields null.
            return articleId != null ? articleId : "";
        }
        // Any kind other than 0 reads the comment id.
        return this.activity.getIntent().getStringExtra("comment_id");
    }
}
