/*
 * Adapts the reply list's one-argument callback to the comment list's two-argument callbacks, so
 * reply actions reach the same handlers as comment actions. The kind numbering here runs the other
 * way from ReplyClickListener's: 0 goes to onReplyAction.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentListAdapter;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a reply's click to the parent comment adapter: kind 0 to onReplyAction, kind 1 to
 * onLikeAction, with the reply as an ArticleComment and the parent comment's row, read at click
 * time. The parent comment itself is kept for reference.
 */
public final class ReplyListClickListener implements Function1<ArticleCommentReply, Unit> {
    public final ArticleCommentListAdapter parent;
    public final ArticleComment comment;
    public final BaseViewHolder holder;
    public final int kind;

    public ReplyListClickListener(ArticleCommentListAdapter parent, ArticleComment comment, BaseViewHolder holder, int kind) {
        this.parent = parent;
        this.comment = comment;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ArticleCommentReply reply) {
        // Any kind other than 0 goes to onLikeAction.
        Function2 action = this.kind == 0 ? this.parent.onReplyAction : this.parent.onLikeAction;
        if (action != null) {
            // The position is read at click time, so it follows moves of the parent row. When the
            // holder is not bound, it is RecyclerView.NO_POSITION (-1).
            action.invoke(reply.toArticleComment(), this.holder.getBindingAdapterPosition());
        }
        return Unit.INSTANCE;
    }
}
