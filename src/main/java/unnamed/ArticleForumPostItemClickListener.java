/*
 * Opens a tapped forum post from the article detail fragment in the in-app article web view,
 * passing the post's URL and title to AppUtils.openArticleWebView. Both type branches run the same
 * steps, so the type does not change the outcome. The tapped item is read from the adapter stored
 * here, not the one handed to onItemClick. Every tap is ignored while the fragment's isGenerating
 * flag is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.source.ArticleForumPostListAdapter;
import com.welbevel.cangjingge.entity.article.ArticleForumPost;

public final class ArticleForumPostItemClickListener implements OnItemClickListener {
    public final int type;
    public final ArticleDetailFragment fragment;
    public final ArticleForumPostListAdapter adapter;

    public ArticleForumPostItemClickListener(ArticleDetailFragment fragment, ArticleForumPostListAdapter adapter, int type) {
        this.type = type;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int type = this.type;
        BaseQuickAdapter postAdapter = this.adapter;
        ArticleDetailFragment articleDetailFragment = this.fragment;
        switch (type) {
            case 0:
                // While isGenerating is true the tap returns without reading the item, so no post
                // can be opened while generation runs.
                if (!articleDetailFragment.isGenerating) {
                    // position is passed straight to postAdapter.getData().get. An item that is not an
                    // ArticleForumPost fails the cast.
                    ArticleForumPost item = (ArticleForumPost) postAdapter.getData().get(position);
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so a tap arriving after detach fails here, before anything opens.
                    Context context = articleDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.openArticleWebView(context, item.getUrl(), item.getTitle());
                    return;
                }
                return;
            default:
                if (!articleDetailFragment.isGenerating) {
                    ArticleForumPost item = (ArticleForumPost) postAdapter.getData().get(position);
                    Context context = articleDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.openArticleWebView(context, item.getUrl(), item.getTitle());
                    return;
                }
                return;
        }
    }
}
