package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.animation.AnimatableView;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsAdapter;
import com.welbevel.cangjingge.entity.article.ArticleListItem;
import com.welbevel.cangjingge.entity.user.UserComment;

/**
 * One class serves many callback interfaces. Where a method has several branches, type picks the
 * branch, and target must have the class that branch casts it to, or the call fails with a
 * ClassCastException.
 */
public final class MultiTypeListener implements AnimatableView.Listener, OnItemClickListener {
    public final int type;
    public final Object target;

    public MultiTypeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public void refreshComments() {
        // Every type reaching this method must carry an ArticleCommentsDialog as target; comments
        // are reloaded for that dialog's article id.
        ArticleCommentsDialog articleCommentsDialog = (ArticleCommentsDialog) this.target;
        articleCommentsDialog.getViewModel().loadComments(articleCommentsDialog.getArticleId(), true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj = this.target;
        // Type 10 reads target as the articles adapter and any other type as the comments adapter.
        // Position i indexes the adapter's list, so it must be in range when the click arrives.
        switch (this.type) {
            case 10:
                UserProfileArticlesAdapter userProfileArticlesAdapter = (UserProfileArticlesAdapter) obj;
                ArticleListItem articleListItem = (ArticleListItem) userProfileArticlesAdapter.getData().get(i);
                int i4 = AskMainActivity.DEFAULT_TYPE;
                Navigator.openAsk(userProfileArticlesAdapter.getContext(), articleListItem.getGame(), articleListItem.getTitle(), articleListItem.getArticleId());
                return;
            default:
                UserProfileCommentsAdapter userProfileCommentsAdapter = (UserProfileCommentsAdapter) obj;
                Context contextF = userProfileCommentsAdapter.getContext();
                UserComment userComment = (UserComment) userProfileCommentsAdapter.getData().get(i);
                int i3 = AskMainActivity.DEFAULT_TYPE;
                Navigator.openAsk(contextF, userComment.getGame(), userComment.getArticleTitle(), userComment.getArticleId());
                return;
        }
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

}
