/*
 * Binds each ArticleSearchHistory row of the search history list. A row shows the entry's game
 * icon when it has a game, otherwise a tinted history icon, with the keyword as its title.
 */
package com.welbevel.cangjingge.biz.search;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.entity.search.ArticleSearchHistory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewUtils;

public final class ArticleSearchHistoryAdapter extends BaseQuickAdapter<ArticleSearchHistory, BaseViewHolder> {


    public ArticleSearchHistoryAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, ArticleSearchHistory history) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(history, "item");
        AppCompatImageView gameIV = holder.getView(com.welbevel.cangjingge.R.id.gameIV);
        TextView titleTV = holder.getView(com.welbevel.cangjingge.R.id.titleTV);

        // Rows are recycled, so the tint set for entries without a game must be cleared here, or
        // it would colour the loaded game icon.
        if (history.getGame() != null) {
            gameIV.setImageTintList(null);
            ViewUtils.loadImage(gameIV, history.getGame().getGameIconUrl(), com.welbevel.cangjingge.R.drawable.ic_game_icon_placeholder, 60);
        } else {
            // Entries without a game get the generic history icon, recoloured with the light text
            // colour.
            gameIV.setImageTintList(ColorStateList.valueOf(getContext().getColor(com.welbevel.cangjingge.R.color.text_light)));
            gameIV.setImageResource(com.welbevel.cangjingge.R.drawable.ic_history);
        }
        titleTV.setText(history.getKeyword());
    }
}
