/*
 * Function1 run with the server's reply. It converts the reply to a comment, then updates the view
 * model's list and count.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success of a comment post (kind 1): the new comment, returned by comment/submit, goes first in
 * the comment list and the total count grows by one.
 */
public final class AskArticleResultCallback implements Function1<Object, Unit> {
    public final AskArticleViewModel model;
    public final int kind;

    public AskArticleResultCallback(AskArticleViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The cast throws ClassCastException if the value is not an ArticleCommentReply.
        ArticleComment comment = ((ArticleCommentReply) obj).toArticleComment();
        List list = this.model.commentList.getList();
        // The comment is inserted into the backing list at index 0, ahead of every older comment.
        list.add(0, comment);
        // Re-setting the first row notifies the list's observers.
        this.model.commentList.setItemAt(0, comment);
        Integer count = (Integer) this.model.commentCount.getValue();
        // A null count is treated as 0, so the first post shows 1; a count of 12 becomes 13.
        this.model.commentCount.setValue((count != null ? count : 0) + 1);
        return Unit.INSTANCE;
    }
}
