/*
 * Handles an action on a reply within an article comment. It is called with the comment, the reply
 * and the reply's position, and always returns Unit. Kind 0 sends a reply-to-reply request through
 * the fragment's view model when a user is logged in, and otherwise opens the login screen. Any
 * other kind opens the write-comment dialog in chat mode and hands the comment, reply and position
 * on through an ActionBinder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;
import com.welbevel.cangjingge.entity.article.CommentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CommentReplyHandler implements Function3 {
    public final int kind;
    public final ArticleDetailFragment fragment;

    public CommentReplyHandler(ArticleDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object commentValue, Object replyValue, Object positionValue) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ArticleComment comment = (ArticleComment) commentValue;
                ArticleCommentReply reply = (ArticleCommentReply) replyValue;
                // The position arrives boxed, so a null value throws NullPointerException on
                // unboxing.
                int position = (Integer) positionValue;
                Intrinsics.checkNotNullParameter(comment, "comment");
                Intrinsics.checkNotNullParameter(reply, "reply");
                boolean hasToken = UserSession.isLoggedIn();
                ArticleDetailFragment fragment = this.fragment;
                // A logged-out user is sent to login and no reply is sent; when the fragment is
                // detached from its activity, nothing happens at all.
                if (!hasToken) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        fragment.startActivity(new Intent(activity, LoginActivity.class));
                    }
                } else {
                    // The request pairs the fragment's article id with the comment, reply and
                    // position.
                    fragment.getViewModel().replyToReply(fragment.articleId, comment, reply, position);
                }
                return unit;
            default:
                ArticleComment repliedComment = (ArticleComment) commentValue;
                ArticleCommentReply repliedReply = (ArticleCommentReply) replyValue;
                int replyPosition = (Integer) positionValue;
                Intrinsics.checkNotNullParameter(repliedComment, "comment");
                Intrinsics.checkNotNullParameter(repliedReply, "reply");
                Fragment hostFragment = this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context context = hostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // ActionBinder kind 1 carries the fragment, comment, reply and position into the
                // dialog's action.
                WriteCommentDialog.show(context, false, CommentType.CHAT, new ActionBinder(hostFragment, repliedComment, repliedReply, replyPosition, 1));
                return unit;
        }
    }
}
