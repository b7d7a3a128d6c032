/*
 * Handles item clicks in the source sheet's post lists. It reads the post at the clicked position
 * from the adapter, closes the sheet, then opens the post's url and title in the web page. mode is
 * stored but never read, so both lists behave the same.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welbevel.cangjingge.biz.ask.source.ArticleAboutSourceDialog;
import com.welbevel.cangjingge.biz.ask.source.ArticleForumPostListAdapter;
import com.welbevel.cangjingge.entity.article.ArticleForumPost;

/**
 * Item click in the about-source sheet's strategy list (mode 0) or forum list (mode 1): the sheet
 * closes and the post opens in the in-app web page.
 */
public final class ForumPostClickHandler implements OnItemClickListener {
    public final ArticleForumPostListAdapter adapter;
    public final ArticleAboutSourceDialog dialog;
    public final int mode;

    public ForumPostClickHandler(ArticleForumPostListAdapter adapter, ArticleAboutSourceDialog dialog, int mode) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the adapter's data directly; a position outside it throws
        // IndexOutOfBoundsException.
        ArticleForumPost post = (ArticleForumPost) this.adapter.getData().get(position);
        this.dialog.dismiss();
        AppUtils.openArticleWebView(this.adapter.getContext(), post.getUrl(), post.getTitle());
    }
}
