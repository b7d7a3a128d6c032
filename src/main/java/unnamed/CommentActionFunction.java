/*
 * Kotlin two-argument function object for comment row callbacks. Its arguments arrive untyped and
 * are cast on entry, so callers must pass an ArticleComment and an Integer.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.entity.article.ArticleComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Comment row actions of ArticleCommentsDialog, called with (comment, position): kind 0 opens the
 * report page for the comment, kind 1 shows all its replies.
 */
public final class CommentActionFunction implements Function2 {
    public final ArticleCommentsDialog dialog;
    public final int kind;

    public CommentActionFunction(ArticleCommentsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object commentValue, Object positionValue) {
        ArticleComment comment = (ArticleComment) commentValue;
        ArticleCommentsDialog dialog = this.dialog;
        // Any kind other than 0 goes to the reply loader, not only 1.
        if (this.kind == 0) {
            // The report page gets both the article id and the comment id.
            ReportProblemStarter.startReportProblem(dialog.requireContext(), dialog.getArticleId(), comment.getId());
        } else {
            dialog.getViewModel().loadReplies(comment, (Integer) positionValue);
        }
        return Unit.INSTANCE;
    }
}
