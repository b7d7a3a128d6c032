/*
 * Builds the intent for ReportProblemActivity and starts it from the given context. The extra keys
 * must match the ones ReportFieldInitializer reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.welbevel.cangjingge.biz.common.ReportProblemActivity;

/**
 * Starter of the report page for an article, or for one of its comments when commentId is given.
 */
public final class ReportProblemStarter {
    private ReportProblemStarter() {
    }

    public static void startReportProblem(Context context, String articleId, String commentId) {
        Intent intent = new Intent(context, ReportProblemActivity.class);
        // A null articleId is stored as well, and the reader then turns it into "".
        intent.putExtra("article_id", articleId);
        // A null comment id leaves the extra out, so the report is about the article.
        if (commentId != null) {
            intent.putExtra("comment_id", commentId);
        }
        context.startActivity(intent);
    }
}
