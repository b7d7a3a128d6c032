/*
 * Section adapter for the choose-game dialog: rows of type -99 use the header layout and are bound
 * by convertHeader, rows of type -100 use the game layout and are bound by convert. Game rows show
 * the icon and name, a tick for the selected game and the keyword highlighted in the name.
 * Load-more support comes from LoadMoreModule.
 */
package com.welbevel.cangjingge.biz.search;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.entity.search.ChooseGameSection;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtils;
import unnamed.ViewUtils;

public final class ChooseGameListAdapter extends BaseSectionQuickAdapter<ChooseGameSection, BaseViewHolder> implements LoadMoreModule {

    /**
     * Final, so hiding header titles in convertHeader needs no reset for recycled rows.
     */
    public final boolean showHeader;

    public Game selectedGame;

    public String keyword;

    public ChooseGameListAdapter(boolean showHeader, ArrayList games) {
        super(R.layout.layout_game_search_section_header, games);
        Intrinsics.checkNotNullParameter(games, "games");
        addItemType(-99, R.layout.layout_game_search_section_header);
        addItemType(-100, R.layout.item_choose_game_list);
        this.showHeader = showHeader;
        keyword = "";
    }

    @Override
    public final void convert(BaseViewHolder holder, ChooseGameSection item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Game game = item.getGame();
        // Sections without a game bind nothing here.
        if (game != null) {
            AppCompatImageView gameIV = holder.getView(R.id.gameIV);
            TextView gameNameTv = holder.getView(R.id.gameNameTV);
            AppCompatImageView tickIV = holder.getView(R.id.tickIV);
            ViewUtils.loadImage(gameIV, game.getGameIconUrl(), R.drawable.ic_game_icon_placeholder, 60);
            gameNameTv.setText(game.getName());
            Game selected = selectedGame;
            // With selectedGame null no tick is shown; otherwise the tick follows a match of
            // getId() values.
            ViewUtils.setVisible(tickIV, selected != null && game.getId() == selected.getId());
            if (!TextUtils.isEmpty(keyword)) {
                AppUtils.highlightMatches(gameNameTv, new String[]{keyword}, getContext().getColor(R.color.theme_main), null, 92);
            }
        }
    }

    @Override
    public final void convertHeader(BaseViewHolder helper, ChooseGameSection item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // With showHeader false the title is hidden on every header, but its text is still set
        // below for header items.
        if (!showHeader) {
            helper.setGone(R.id.headerTitleTV, true);
        }
        if (!item.isHeader()) {
            return;
        }
        helper.setText(R.id.headerTitleTV, item.getHeader());
    }
}
