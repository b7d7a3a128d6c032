/*
 * Captures everything a reply needs when the write sheet opens, so sending later needs only the
 * typed text.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Send of the write sheet opened to answer a reply (kind 1): the text is posted as a reply to that
 * reply, under the comment of row position.
 */
public final class ActionBinder implements Function2 {
    public final Fragment fragment;
    public final ArticleComment comment;
    public final ArticleCommentReply reply;
    public final int position;
    public final int kind;

    public ActionBinder(Fragment fragment, ArticleComment comment, ArticleCommentReply reply, int position, int kind) {
        this.fragment = fragment;
        this.comment = comment;
        this.reply = reply;
        this.position = position;
        this.kind = kind;
    }

    /**
     * text must be a String and fragment an ArticleDetailFragment, or a cast throws
     * ClassCastException. The article id is read from the fragment at send time, not when the
     * binder was built.
     */
    @Override
    public final Object invoke(Object text, Object type) {
        ArticleDetailFragment fragment = (ArticleDetailFragment) this.fragment;
        // The whole comment is passed but only the reply's id, and position goes through
        // unchanged.
        fragment.getViewModel().postReply(fragment.articleId, this.comment, this.reply.getId(), (String) text, this.position);
        return Unit.INSTANCE;
    }
}
