/*
 * One listener is built per reply row and button, with the kind that picks the adapter callback.
 * The callback field is read at click time, so a callback set after binding still takes effect.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentReplyListAdapter;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;

/**
 * Click on a reply row: kind 0 the like icon, kind 1 the reply button. The reply goes to the
 * adapter's onLikeAction / onReplyAction; nothing happens when that is not set.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final ArticleCommentReplyListAdapter adapter;
    public final ArticleCommentReply reply;
    public final int kind;

    public ReplyClickListener(ArticleCommentReplyListAdapter adapter, ArticleCommentReply reply, int kind) {
        this.adapter = adapter;
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the reply path.
        ReplyListClickListener action = this.kind == 0 ? this.adapter.onLikeAction : this.adapter.onReplyAction;
        if (action != null) {
            action.invoke(this.reply);
        }
    }
}
