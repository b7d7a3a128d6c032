/*
 * Function object registered as an observer; kind selects which of two dialog updates a new value
 * triggers.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of ArticleCommentsDialog: kind 0 the comment list changed, so the list is redrawn and
 * the load-more state settled; kind 1 the total count, shown capped at "99+".
 */
public final class CommentsObserver implements Function1 {
    public final ArticleCommentsDialog dialog;
    public final int kind;

    public CommentsObserver(ArticleCommentsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ArticleCommentsDialog dialog = this.dialog;
        if (this.kind == 0) {
            // Nothing happens until the adapter exists, so a change arriving before the list is
            // built is not applied.
            if (dialog.commentAdapter != null) {
                dialog.commentAdapter.notifyDataSetChanged();
                // A finished page ends the load-more state; without a next page loading stops.
                Pair pageState = (Pair) dialog.getViewModel().pageState.getValue();
                // Only an explicit false in the pair's second slot ends loading; a null state or a
                // true keeps load-more open.
                if (pageState != null && Boolean.FALSE.equals(pageState.getSecond())) {
                    dialog.commentAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    dialog.commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (value != null && dialog.binding != null) {
            int count = (Integer) value;
            // Example: 42 shows as 42, 99 as 99, and 100 or more as 99+.
            dialog.binding.mCommentNumTV.setText(count < 100 ? String.valueOf(count) : "99+");
        }
        return Unit.INSTANCE;
    }
}
