/*
 * Function object called by comment rows with untyped (comment, position) arguments, which are
 * cast on entry. It either opens a reply sheet whose callback later posts the reply, or sends a
 * like toggle at once.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.CommentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Comment row actions of ArticleCommentsDialog, called with (comment, position): kind 1 opens the
 * write sheet to reply to that comment, kind 2 likes or unlikes it.
 */
public final class CommentActionHandler implements Function2 {
    public final ArticleCommentsDialog dialog;
    public final int kind;

    public CommentActionHandler(ArticleCommentsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object commentValue, Object positionValue) {
        ArticleComment comment = (ArticleComment) commentValue;
        int position = (Integer) positionValue;
        ArticleCommentsDialog dialog = this.dialog;
        // Any kind other than 1 is treated as a like, not only 2.
        if (this.kind == 1) {
            // The callback captures comment and position, so the reply is posted against the row
            // as it was when the sheet opened, even if the list has changed since.
            WriteCommentDialog.show(dialog.requireContext(), false, CommentType.CHAT, (text, type) -> {
                dialog.getViewModel().postReply(dialog.getArticleId(), comment, comment.getId(), (String) text, position);
                return Unit.INSTANCE;
            });
        } else {
            dialog.getViewModel().likeComment(dialog.getArticleId(), comment, position);
        }
        return Unit.INSTANCE;
    }
}
