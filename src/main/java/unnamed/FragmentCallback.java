/*
 * Kotlin function object carrying the callbacks of several comment and article screens, where kind
 * chooses the behaviour. The same kind means different things in the two invoke methods. The
 * one-argument invoke serves UserProfileCommentsFragment observers and reloads its comments. The
 * two-argument invoke handles reply submission from the comment dialog or the article detail
 * screen, and item actions from the profile article and comment lists. fragment is cast to the
 * screen that kind implies, so pairing a kind with another fragment type fails with a
 * ClassCastException. target holds the comment or adapter the action refers to.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseFragment;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsAdapter;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.CommentType;
import com.welbevel.cangjingge.entity.search.Game;
import com.welbevel.cangjingge.entity.user.UserProfileTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallback implements Function2, Function1 {
    public final int kind;

    public final Fragment fragment;
    public final Object target;
    /**
     * Index of the item in its list, passed on unchanged to postReply, to the coroutine lambdas or
     * to the delete action.
     */
    public final int position;

    public FragmentCallback(Fragment fragment, Object target, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
        this.position = position;
    }

    /**
     * Observer form for UserProfileCommentsFragment: kind 0 gets the chosen game, kind 1 the
     * selected tab. position is unused and target is null.
     */
    public FragmentCallback(Fragment fragment, int kind) {
        this(fragment, null, 0, kind);
    }

    /**
     * Observer form (two-argument constructor). Kind 0: a new game filter reloads the comments
     * while the comments tab is shown. Kind 1: selecting the comments tab reloads them.
     */
    @Override
    public final Object invoke(Object value) {
        UserProfileCommentsFragment commentsFragment = (UserProfileCommentsFragment) this.fragment;
        // This is read before the kind check, so both kinds reload only while the comments tab is
        // the current tab.
        boolean onCommentsTab = commentsFragment.getViewModel().tab.getValue() == UserProfileTab.COMMENTS;
        if (this.kind == 0) {
            Game game = (Game) value;
            // filterGame is updated even while another tab is shown, but only a real change seen
            // on the comments tab reloads. Example: choosing the game already stored leaves
            // changed false, and nothing loads.
            boolean changed = !Intrinsics.areEqual(game, commentsFragment.filterGame);
            commentsFragment.filterGame = game;
            if (changed && onCommentsTab) {
                commentsFragment.loadComments(true);
            }
        } else if (onCommentsTab) {
            commentsFragment.loadComments(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FragmentActivity activity;
        BaseActivity baseActivity;
        switch (this.kind) {
            case 0: {
                ArticleCommentsDialog articleCommentsDialog = (ArticleCommentsDialog) this.fragment;
                ArticleComment articleComment = (ArticleComment) this.target;
                String text = (String) obj;
                CommentType commentType = (CommentType) obj2;
                Intrinsics.checkNotNullParameter(text, "text");
                // The comment type is only null-checked. The reply goes out with the article id,
                // the target comment, its id, the text and the position, and the type is not
                // passed on.
                Intrinsics.checkNotNullParameter(commentType, "<unused var>");
                articleCommentsDialog.getViewModel().postReply(articleCommentsDialog.getArticleId(), articleComment, articleComment.getId(), text, this.position);
                return Unit.INSTANCE;
            }
            case 1: {
                ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) this.fragment;
                ArticleComment detailComment = (ArticleComment) this.target;
                String detailText = (String) obj;
                CommentType detailType = (CommentType) obj2;
                Intrinsics.checkNotNullParameter(detailText, "text");
                Intrinsics.checkNotNullParameter(detailType, "<unused var>");
                // Same as kind 0, but the article id comes from the fragment's articleId field
                // instead of a getter.
                articleDetailFragment.getViewModel().postReply(articleDetailFragment.articleId, detailComment, detailComment.getId(), detailText, this.position);
                return Unit.INSTANCE;
            }
            case 2: {
                UserProfileArticlesFragment userProfileArticlesFragment = (UserProfileArticlesFragment) this.fragment;
                UserProfileArticlesAdapter userProfileArticlesAdapter = (UserProfileArticlesAdapter) this.target;
                ((Integer) obj).getClass();
                String ignoredText = (String) obj2;
                boolean isSelfProfile = userProfileArticlesFragment.isSelfProfile();
                int position = this.position;
                // The user's own profile launches the collection lambda and any other profile
                // launches the remove lambda. Both show loading first and get the adapter, the
                // position and the fragment.
                if (isSelfProfile) {
                    BaseFragment.showLoading(userProfileArticlesFragment);
                    CoroutineLauncher.launch(userProfileArticlesFragment, null, new UserProfileArticleCollectionLambda(userProfileArticlesAdapter, position, userProfileArticlesFragment, null), 3);
                    break;
                } else {
                    BaseFragment.showLoading(userProfileArticlesFragment);
                    CoroutineLauncher.launch(userProfileArticlesFragment, null, new UserProfileArticleRemoveLambda(userProfileArticlesAdapter, position, userProfileArticlesFragment, null), 3);
                    break;
                }
            }
            default: {
                UserProfileCommentsFragment userProfileCommentsFragment = (UserProfileCommentsFragment) this.fragment;
                UserProfileCommentsAdapter userProfileCommentsAdapter = (UserProfileCommentsAdapter) this.target;
                ((Integer) obj).getClass();
                String ignoredText2 = (String) obj2;
                String title = userProfileCommentsFragment.getString(R.string.alert);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = userProfileCommentsFragment.getString(R.string.delete_comment_desc);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                String confirmText = userProfileCommentsFragment.getString(R.string.confirm_delete);
                // The action wraps the fragment, the adapter and the position with kind 0. It is
                // handed to showConfirmDialog rather than run here.
                UserProfileCommentsAction commentsAction = new UserProfileCommentsAction(userProfileCommentsFragment, userProfileCommentsAdapter, this.position, 0);
                activity = userProfileCommentsFragment.requireActivity();
                // If the hosting activity is not a BaseActivity, no dialog appears and the action
                // never runs. requireActivity itself throws when the fragment is not attached.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                } else {
                    baseActivity = null;
                }
                if (baseActivity != null) {
                    baseActivity.showConfirmDialog(title, message, confirmText, commentsAction);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
