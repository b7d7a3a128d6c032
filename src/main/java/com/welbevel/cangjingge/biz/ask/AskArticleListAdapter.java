/*
 * Binds each ArticleListItem to one row of the question-article list. BaseQuickAdapter calls
 * convert once per row with a possibly recycled holder, and convert overwrites all seven views, so
 * nothing from an earlier item stays visible.
 */
package com.welbevel.cangjingge.biz.ask;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.article.ArticleListItem;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文章列表适配器
 */
public final class AskArticleListAdapter extends BaseQuickAdapter<ArticleListItem, BaseViewHolder> {

    public AskArticleListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, ArticleListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // 游戏图标
        AppCompatImageView gameIV = holder.getView(R.id.gameIV);
        // 游戏名
        TextView gameNameTV = holder.getView(R.id.gameNameTV);
        // 文章标题
        TextView titleTV = holder.getView(R.id.titleTV);
        // 简介
        TextView introductionTV = holder.getView(R.id.introductionTV);
        // 更新时间
        TextView timeTV = holder.getView(R.id.timeTV);
        // 评论数
        TextView commentTV = holder.getView(R.id.commentTV);
        // 点赞数
        TextView likeTV = holder.getView(R.id.likeTV);

        // The icon load is given a placeholder drawable resource; the text fields below are set
        // straight from the item.
        ViewUtils.loadImage(gameIV, item.getGameIconUrl(), Integer.valueOf(R.drawable.ic_game_icon_placeholder), 60);
        gameNameTV.setText(item.getGameName());
        titleTV.setText(item.getTitle());
        introductionTV.setText(item.getIntroduction());
        long updateTime = item.getUpdateTime();
        // The update time is boxed and handed to AppUtils.formatDateTime, whose result is the
        // displayed text.
        timeTV.setText(AppUtils.formatDateTime(Long.valueOf(updateTime)));
        // Counts are turned into strings first, because TextView.setText(int) would treat the
        // number as a string resource id; a count of 42 shows as "42".
        commentTV.setText(String.valueOf(item.getCommentCount()));
        likeTV.setText(String.valueOf(item.getLikeCount()));
    }
}
