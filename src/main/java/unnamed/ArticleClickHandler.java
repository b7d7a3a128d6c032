/*
 * Handles item taps, long presses and popup menu choices for several article screens. For taps,
 * kind picks the branch, and target and host must be the adapter and the owning screen that the
 * branch casts them to. A tap opens a video or citation page, ignores the tap during generation,
 * or posts the chosen article to the view model. A menu choice needs target to be a
 * WriteCommentDialog and host a LinearLayout. A long press needs target to be the profile fragment
 * and host its adapter.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleListAdapter;
import com.welbevel.cangjingge.biz.ask.AskArticleListFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog;
import com.welbevel.cangjingge.biz.ask.source.ArticleAboutSourceDialog;
import com.welbevel.cangjingge.biz.ask.source.ArticleVideoListAdapter;
import com.welbevel.cangjingge.biz.ask.source.CiteSourceListAdapter;
import com.welbevel.cangjingge.biz.ask.source.SentenceCiteSourceDialog;
import com.welbevel.cangjingge.entity.article.ArticleCitation;
import com.welbevel.cangjingge.entity.article.ArticleListItem;
import com.welbevel.cangjingge.entity.article.ArticleVideo;
import com.welbevel.cangjingge.entity.article.CommentType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文章列表item点击监听
 */
public final class ArticleClickHandler implements OnItemClickListener, OnItemLongClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * 0 is a video in the about-source dialog, 1 a video on the detail page, 2 the ask article
     * list; any other value is the citation list.
     */
    public final int kind;
    public final Object target;
    public final Object host;

    public ArticleClickHandler(int kind, Object target, Object host) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    /**
     * Fixes kind 1; note that the fragment becomes host and the adapter target, in the opposite
     * order to the parameters here.
     */
    public ArticleClickHandler(ArticleDetailFragment fragment, ArticleVideoListAdapter adapter) {
        this.kind = 1;
        host=fragment;
        target=adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 0:
                ArticleVideoListAdapter videoAdapter = (ArticleVideoListAdapter) target;
                ArticleAboutSourceDialog dialog = (ArticleAboutSourceDialog) host;
                ArticleVideo video=(ArticleVideo) videoAdapter.getData().get(position);
                // The dialog is dismissed before the video or web page is opened.
                dialog.dismiss();
                // Bilibili videos open their own page; every other video opens in the article web
                // view with its URL and title.
                if (video.isBilibiliVideo()) {
                    PageStarter.startBilibiliVideo(videoAdapter.getContext(), video);
                } else {
                    AppUtils.openArticleWebView(videoAdapter.getContext(), video.getUrl(), video.getTitle());
                }
                break;

            case 1:
                ArticleDetailFragment fragment = (ArticleDetailFragment) host;
                ArticleVideoListAdapter videoAdapter1 = (ArticleVideoListAdapter) target;
                // Taps are ignored while the fragment is still generating, so no page opens
                // mid-generation.
                if (fragment.isGenerating) {
                    return;
                }
                ArticleVideo video1 = (ArticleVideo) videoAdapter1.getData().get(position);
                if (video1.isBilibiliVideo()) {
                    PageStarter.startBilibiliVideo(fragment.requireContext(), video1);
                } else {
                    AppUtils.openArticleWebView(fragment.requireContext(), video1.getUrl(), video1.getTitle());
                }
                break;
            case 2:
                AskArticleListAdapter articleAdapter = (AskArticleListAdapter) target;
                AskArticleListFragment fragment1=(AskArticleListFragment) host;
                ArticleListItem article=(ArticleListItem) articleAdapter.getData().get(position);
                AskArticleViewModel viewModel = (AskArticleViewModel) fragment1.viewModelLazy.getValue();
                // Throws if the list returned a null item at this position.
                Intrinsics.checkNotNullParameter(article, "article");
                MutableLiveData clickedArticle = viewModel.chosenArticle;
                // Setting the article and then null makes the LiveData a one-shot event: observers
                // see the article once, and an observer attached later gets null, which it must
                // ignore.
                clickedArticle.setValue(article);
                clickedArticle.setValue(null);
                break;
            default:
                // Kind 3 and any other unmatched kind land here, so target must be a
                // CiteSourceListAdapter and host a SentenceCiteSourceDialog.
                CiteSourceListAdapter sourceListAdapter = (CiteSourceListAdapter) target;
                SentenceCiteSourceDialog citeDialog= (SentenceCiteSourceDialog) host;
                ArticleCitation cite=(ArticleCitation) sourceListAdapter.getData().get(position);
                citeDialog.dismiss();
                AppUtils.openArticleWebView(sourceListAdapter.getContext(), cite.getUrl(), cite.getTitle());
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        WriteCommentDialog writeCommentDialog=(WriteCommentDialog)target;
        LinearLayout commentLayout=(LinearLayout) host;
        int id=item.getItemId();
        // An id matching none of the three keeps the previous commentType, but its text and color
        // are still refreshed below.
        if (id == R.id.correct) {
            writeCommentDialog.commentType = CommentType.CORRECTION;
        } else if (id == R.id.add) {
            writeCommentDialog.commentType = CommentType.ADD;
        } else if (id == R.id.chat) {
            writeCommentDialog.commentType = CommentType.CHAT;
        }
        writeCommentDialog.binding.commentText.setText(writeCommentDialog.commentType.getWriteText());
        // The type's color is a resource id, resolved through the layout's context.
        writeCommentDialog.binding.commentText.setTextColor(commentLayout.getContext().getColor(writeCommentDialog.commentType.getColor()));
        return true;
    }

    /**
     * Kind 4: a long press on a profile article (target the UserProfileArticlesFragment, host its
     * adapter) asks before the article leaves the collection or the search history.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        UserProfileArticlesFragment fragment = (UserProfileArticlesFragment) target;
        UserProfileArticlesAdapter articlesAdapter = (UserProfileArticlesAdapter) host;
        ArticleListItem article = (ArticleListItem) articlesAdapter.getData().get(position);
        // Returning false leaves the long press unconsumed and shows no dialog when the activity
        // cannot show confirm dialogs.
        if (!(fragment.requireActivity() instanceof BaseActivity)) {
            return false;
        }
        // On the user's own profile the prompt is about cancelling a collection; otherwise it is
        // about deleting search history.
        String message = fragment.getString(fragment.isSelfProfile() ? R.string.cancel_collection : R.string.delete_search_history_desc);
        ((BaseActivity) fragment.requireActivity()).showConfirmDialog(fragment.getString(R.string.alert), message,
                fragment.getString(R.string.confirm), () -> {
                    // Runs only after the user confirms; FragmentCallback with mode 2 gets the
                    // position and the article title.
                    new FragmentCallback(fragment, articlesAdapter, position, 2).invoke(position, article.getTitle());
                    return Unit.INSTANCE;
                });
        return true;
    }
}
