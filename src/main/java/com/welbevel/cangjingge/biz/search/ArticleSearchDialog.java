package com.welbevel.cangjingge.biz.search;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.databinding.DialogSearchArticleBinding;
import com.welbevel.cangjingge.entity.search.ArticleSearchHistory;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.AppStores;
import unnamed.GameStore;
import unnamed.Intrinsics;
import unnamed.LayoutConstants;
import unnamed.SearchListener;
import unnamed.StringUtils;
import unnamed.ViewUtils2;

/**
 * Bottom sheet for entering an article search. search() saves typed searches as history and passes
 * every search to searchListener.
 */
public final class ArticleSearchDialog extends BottomSheetDialog {

    public static final int DEFAULT_VALUE = 0;

    public DialogSearchArticleBinding binding;

    public final ArrayList historyList = new ArrayList();

    public final ArrayList suggestList = new ArrayList();

    public ArticleSearchHistoryAdapter historyAdapter;

    public ArticleSearchSuggestAdapter suggestAdapter;

    public String keyword = "";

    public Game selectedGame;

    public SearchListener searchListener;

    public boolean isSearchVisible;

    public ArticleSearchDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    /**
     * An empty keyword or a missing binding makes this a no-op. Focus is cleared, the keyboard
     * hidden and the sheet dismissed before the listener is called.
     */
    public final void search(String keyword, Game game, String type) {
        if (binding == null || StringUtils.isEmpty(keyword)) {
            return;
        }
        DialogSearchArticleBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        binding1.searchET.clearFocus();
        DialogSearchArticleBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        AppPrefs.hideKeyboard(binding2.searchET);
        dismiss();
        // Searches without a type go to the listener with "" as the type and are not written to
        // history.
        if (type == null || StringUtils.isEmpty(type)) {
            SearchListener listener = searchListener;
            if (listener != null) {
                listener.onSearch(game, keyword, "");
                return;
            }
            return;
        }
        // History is stored as Gson JSON of the game and keyword, so the entry's fields must stay
        // Gson-serialisable.
        GameStore store = AppStores.gameStore;
        ArticleSearchHistory history = new ArticleSearchHistory(game, keyword);
        store.getClass();
        store.save(new Gson().toJson(history));
        SearchListener listener2 = searchListener;
        if (listener2 != null) {
            listener2.onSearch(game, keyword, type);
        }
    }

    /**
     * Needs the binding to exist, because checkNotNull fails otherwise. A null game means no
     * filter and shows the app logo with the "all games" label.
     */
    public final void setSelectedGame(Game game) {
        this.selectedGame = game;
        if (game == null) {
            DialogSearchArticleBinding binding1 = binding;
            Intrinsics.checkNotNull(binding1);
            binding1.gameIV.setImageResource(com.welbevel.cangjingge.R.drawable.ic_logo_icon);
            DialogSearchArticleBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            binding2.gameNameTV.setText(LayoutConstants.getString(com.welbevel.cangjingge.R.string.all_games));
            return;
        }
        DialogSearchArticleBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        ViewUtils2.loadGameIcon(binding3.gameIV, game.getGameIconUrl(), com.welbevel.cangjingge.R.drawable.ic_game_icon_placeholder, 60);
        DialogSearchArticleBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        binding4.gameNameTV.setText(game.getName());
    }
}
