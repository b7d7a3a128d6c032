/*
 * Receives a newly posted reply for one comment and first runs the view model's reply callback. It
 * then puts the reply at the top of that comment's replies and writes the comment back into the
 * list at its position. Finally it broadcasts UserCommentUpdatedEvent on the default EventBus.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;
import com.welbevel.cangjingge.entity.event.UserCommentUpdatedEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class CommentReplyCallback implements Function1 {
    public final AskArticleViewModel viewModel;
    public final ArticleComment comment;
    public final int position;

    public CommentReplyCallback(AskArticleViewModel viewModel, ArticleComment comment, int position) {
        this.viewModel = viewModel;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        ArticleCommentReply reply = (ArticleCommentReply) value;
        Function0 replyCallback = this.viewModel.replyCallback;
        if (replyCallback != null) {
            replyCallback.invoke();
        }
        // A comment with no replies list gets an empty one, so the insert below has a target.
        if (this.comment.getReplies() == null) {
            this.comment.setReplies(new ArrayList());
        }
        List<ArticleCommentReply> replies = this.comment.getReplies();
        if (replies != null) {
            // Inserting at index 0 keeps the newest reply first.
            replies.add(0, reply);
        }
        // position must still point at this comment in commentList, or a different row is
        // overwritten.
        this.viewModel.commentList.setItemAt(this.position, this.comment);
        EventBus.getDefault().post(new UserCommentUpdatedEvent());
        return Unit.INSTANCE;
    }
}
