/*
 * Binds article list rows for a user profile page: for each item, convert finds the game icon,
 * title, introduction, like count and time views in the row and fills them from the
 * ArticleListItem. Implementing LoadMoreModule lets the owner obtain a load-more module from this
 * adapter for paging.
 */
package com.welbevel.cangjingge.biz.user;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleListItem;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

/**
 * 用户主页 文章列表
 */
public final class UserProfileArticlesAdapter extends BaseQuickAdapter<ArticleListItem, BaseViewHolder>
        implements LoadMoreModule {

    public UserProfileArticlesAdapter(int layoutResId, List<ArticleListItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, ArticleListItem item) {
        AppCompatImageView gameIv = holder.getView(R.id.gameIV);
        TextView articleTitleTv = holder.getView(R.id.articleTitleTV);
        TextView descTv = holder.getView(R.id.descTV);
        TextView likeTv = holder.getView(R.id.likeTV);
        TextView timeTv = holder.getView(R.id.timeTV);

        ViewUtils.loadImage(gameIv, item.getGameIconUrl(), R.drawable.ic_game_icon_placeholder, 60);
        articleTitleTv.setText(item.getTitle());
        descTv.setText(item.getIntroduction());
        // The like count is formatted into the like_count string resource, so the wording around
        // the number comes from resources.
        likeTv.setText(ResourceUtils.getString(R.string.like_count, item.getLikeCount()));
        // getUpdateTime is converted to a Long before AppUtils.formatDateTime turns it into
        // display text.
        timeTv.setText(AppUtils.formatDateTime(Long.valueOf(item.getUpdateTime())));
    }
}
