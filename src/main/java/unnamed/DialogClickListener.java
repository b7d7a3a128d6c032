/*
 * Two buttons of the comments dialog share this listener. Kind 0 closes the dialog, and every
 * other kind opens WriteCommentDialog, whose callback posts the text through the dialog's view
 * model for the dialog's article.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog;
import com.welbevel.cangjingge.entity.article.CommentType;

import kotlin.Unit;

/**
 * Clicks in ArticleCommentsDialog: kind 0 the close button, kind 1 the bottom write bar, which
 * opens the write sheet for a new comment of the chosen type.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ArticleCommentsDialog dialog;
    public final int kind;

    public DialogClickListener(ArticleCommentsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArticleCommentsDialog dialog = this.dialog;
        if (this.kind == 0) {
            dialog.dismiss();
            return;
        }
        // The write sheet always opens with CommentType.CHAT; the type actually posted is the one
        // the sheet hands back, cast along with the text from the untyped callback.
        WriteCommentDialog.show(dialog.requireContext(), true, CommentType.CHAT, (text, type) -> {
            dialog.getViewModel().postComment(dialog.getArticleId(), (String) text, (CommentType) type);
            return Unit.INSTANCE;
        });
    }
}
