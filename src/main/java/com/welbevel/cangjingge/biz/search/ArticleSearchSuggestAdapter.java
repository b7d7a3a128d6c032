/*
 * Binds each ArticleSearchSuggestion row with its game icon, title, and comment and like counts.
 * When keyword is set, matches of it in the title are highlighted with the theme colour.
 */
package com.welbevel.cangjingge.biz.search;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.entity.search.ArticleSearchSuggestion;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtils;
import unnamed.ViewUtils;

public final class ArticleSearchSuggestAdapter extends BaseQuickAdapter<ArticleSearchSuggestion, BaseViewHolder> {

    /**
     * Set from outside before binding; null or empty turns highlighting off, and rows bound
     * earlier keep their old highlight until they are bound again.
     */
    public String keyword;

    public ArticleSearchSuggestAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, ArticleSearchSuggestion suggestion) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(suggestion, "item");

        AppCompatImageView gameIV = holder.getView(com.welbevel.cangjingge.R.id.gameIV);
        TextView titleTV = holder.getView(com.welbevel.cangjingge.R.id.titleTV);
        TextView commentTV = holder.getView(com.welbevel.cangjingge.R.id.commentTV);
        TextView likeTV = holder.getView(com.welbevel.cangjingge.R.id.likeTV);

        ViewUtils.loadImage(gameIV, suggestion.getGameIconUrl(), com.welbevel.cangjingge.R.drawable.ic_game_icon_placeholder, 60);
        titleTV.setText(suggestion.getTitle());
        // Counts are shown as plain numbers, so 1234 becomes "1234" with no shortening.
        commentTV.setText(String.valueOf(suggestion.getCommentCount()));
        likeTV.setText(String.valueOf(suggestion.getLikeCount()));
        // setText above replaces the title on every bind, so a recycled row loses its old
        // highlight before the new one is applied.
        if (!TextUtils.isEmpty(keyword)) {
            AppUtils.highlightMatches(titleTV, new String[] {keyword}, getContext().getColor(com.welbevel.cangjingge.R.color.theme_main), null, 92);
        }
    }
}
