/*
 * Handles a click on one comment row by its type: 0 calls the adapter's reply callback, 1 calls
 * its like callback, and any other value expands the comment's replies and redraws the row; the
 * three-argument constructor always picks 2.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentListAdapter;
import com.welbevel.cangjingge.entity.article.ArticleComment;

import kotlin.jvm.functions.Function2;

public final class CommentClickListener implements View.OnClickListener {
    public final int type;
    public final ArticleCommentListAdapter adapter;
    public final ArticleComment comment;
    public final BaseViewHolder holder;

    public CommentClickListener(ArticleCommentListAdapter adapter, ArticleComment comment, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    public CommentClickListener(ArticleComment comment, ArticleCommentListAdapter adapter, BaseViewHolder holder) {
        this.type = 2;
        this.comment = comment;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseViewHolder holder = this.holder;
        ArticleCommentListAdapter adapter = this.adapter;
        ArticleComment comment = this.comment;
        switch (type) {
            case 0:
                Function2 replyAction = adapter.onReplyAction;
                // When the adapter has no callback set, the click does nothing.
                if (replyAction != null) {
                    // The position is read at click time, so it follows the row after items above
                    // it move; for a holder that is no longer bound, RecyclerView gives
                    // NO_POSITION (-1).
                    replyAction.invoke(comment, holder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 1:
                Function2 likeAction = adapter.onLikeAction;
                if (likeAction != null) {
                    likeAction.invoke(comment, holder.getBindingAdapterPosition());
                    return;
                }
                return;
            default:
                // Only the flag changes here; notifyItemChanged makes the adapter rebind this row
                // so the expanded replies appear.
                comment.setReplyExpend(true);
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
        }
    }
}
