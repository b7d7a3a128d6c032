/*
 * Bottom-sheet dialog for searching articles, optionally scoped to one game. search() runs only
 * once the view binding exists. It then hides the keyboard, dismisses the dialog, writes the
 * search to the SearchHistoryPrefs history and finally hands game, keyword and type to
 * searchListener. setSelectedGame shows either the chosen game's icon and name or the logo with
 * the all-games label in the header, and needs the binding to be set first.
 */
package com.welbevel.cangjingge.biz.search;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.databinding.DialogSearchArticleBinding;
import com.welbevel.cangjingge.entity.search.ArticleSearchHistory;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppPrefs;
import unnamed.GameStore;
import unnamed.LayoutConstants;
import unnamed.SearchHistoryPrefs;
import unnamed.ViewUtils;

public final class ArticleSearchDialog extends BottomSheetDialog {

    public DialogSearchArticleBinding binding;

    public final ArrayList historyList = new ArrayList();

    public final ArrayList suggestList = new ArrayList();

    public ArticleSearchHistoryAdapter historyAdapter;

    public ArticleSearchSuggestAdapter suggestAdapter;

    public String keyword = "";

    /**
     * Null stands for all games, as setSelectedGame shows it.
     */
    public Game selectedGame;

    /**
     * Called with (game, keyword, type) after each completed search; if left null, searches are
     * only recorded in history.
     */
    public Function3 searchListener;

    public boolean isSearchVisible;

    public ArticleSearchDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    public final void search(String keyword, Game game, String type) {
        // Before the binding exists, or for an empty keyword, nothing happens: the dialog stays
        // open and no history is written.
        if (binding == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        DialogSearchArticleBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        binding1.searchET.clearFocus();
        DialogSearchArticleBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        AppPrefs.hideKeyboard(binding2.searchET);
        dismiss();
        // Searches without a type (the article id of a tapped suggestion) go to the listener with
        // "" as the type.
        if (type == null || TextUtils.isEmpty(type)) {
            type = "";
        }
        // Every search is written to history as Gson JSON of the game and keyword, so the entry's
        // fields must stay Gson-serialisable. An equal earlier entry is dropped first, so the
        // search moves to the top instead of showing twice.
        GameStore store = SearchHistoryPrefs.history;
        ArticleSearchHistory history = new ArticleSearchHistory(game, keyword);
        List<String> stored = store.getGames();
        for (int i = 0; i < stored.size(); i++) {
            ArticleSearchHistory old = null;
            try {
                // An entry that fails to parse leaves old null, which never equals the new entry,
                // so such entries are kept rather than removed.
                old = new Gson().fromJson(stored.get(i), ArticleSearchHistory.class);
            } catch (Exception e) {
            }
            // Only the first equal entry is removed; the new entry is appended after the loop.
            if (history.equals(old)) {
                stored.remove(i);
                break;
            }
        }
        store.add(new Gson().toJson(history));
        Function3 listener = searchListener;
        // The listener runs only after dismiss() and after the history write.
        if (listener != null) {
            listener.invoke(game, keyword, type);
        }
    }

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
        // Every branch reads binding through checkNotNull, so calling this before the binding is
        // set throws NullPointerException.
        DialogSearchArticleBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        ViewUtils.loadImage(binding3.gameIV, game.getGameIconUrl(), com.welbevel.cangjingge.R.drawable.ic_game_icon_placeholder, 60);
        DialogSearchArticleBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        binding4.gameNameTV.setText(game.getName());
    }
}
