/*
 * Bottom-sheet dialog that lists games in sections, with optional recent games, and lets the user
 * pick one. filterGames either starts LoadGamesLambda when gameList holds nothing, or filters that
 * cache by keyword and sends the result to onGamesLoaded as one page. The first onGamesLoaded call
 * builds the header sections and creates and attaches the adapter with its listeners and empty
 * view; later calls only append games. showRecent and selectedGame are read only when the adapter
 * is built, while keyword is pushed to it on every page.
 */
package com.welbevel.cangjingge.biz.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.databinding.DialogChooseGameBinding;
import com.welbevel.cangjingge.entity.search.ChooseGameSection;
import com.welbevel.cangjingge.entity.search.Game;
import com.welbevel.cangjingge.entity.search.GameListResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import unnamed.ChooseGameDialogListener;
import unnamed.ContextViewLambda;
import unnamed.CoroutineLauncher;
import unnamed.GameHistoryTable;
import unnamed.GameStore;
import unnamed.GameValidator;
import unnamed.LayoutConstants;
import unnamed.LoadGamesLambda;

public final class ChooseGameDialog extends BottomSheetDialog {

    public final Lazy emptyViewLazy;

    public DialogChooseGameBinding binding;

    /**
     * Full list of games used for local filtering; null or empty makes filterGames load through
     * LoadGamesLambda instead.
     */
    public List gameList;

    public int page;

    public ChooseGameListAdapter listAdapter;

    /**
     * Rows shown by the adapter: headers from loadSections followed by game rows. The adapter is
     * handed this same list, and later pages only append to it before notifying.
     */
    public final ArrayList sections;

    /**
     * When false, no recent-games section is built and the adapter hides header titles.
     */
    public boolean showRecent;

    /**
     * Empty means browse mode; any text switches loadSections to a single search-result header and
     * is used both as the filter and for highlighting.
     */
    public String keyword;

    public Function1 onGameChosen;

    /**
     * Copied into the adapter only when it is first created, where it decides which row is ticked.
     */
    public Game selectedGame;

    public ChooseGameDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        page = 1;
        sections = new ArrayList();
        keyword = "";
        // The empty view is built from the context on the first getValue() in onGamesLoaded, and
        // that same instance is reused afterwards.
        emptyViewLazy = LazyKt.lazy(new ContextViewLambda(context, 1));
    }

    public final void onGamesLoaded(GameListResponse.Games games) {
        // Results that arrive before the view binding exists are dropped.
        if (binding == null) {
            return;
        }
        Iterable gamesList = games.getList();
        // A null list is treated as an empty page, so the rest of the method still runs and
        // load-more state is still updated.
        if (gamesList == null) {
            gamesList = new ArrayList();
        }
        // No adapter yet means these are the first results: headers are rebuilt and the adapter is
        // created; otherwise this page is appended.
        if (listAdapter == null) {
            loadSections();
            Iterable pageGames = gamesList;
            ArrayList newSections = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(pageGames, 10));
            for (Object game : pageGames) {
                newSections.add(new ChooseGameSection((Game) game));
            }
            sections.addAll(newSections);

            ChooseGameListAdapter chooseGameListAdapter = new ChooseGameListAdapter(showRecent, sections);
            chooseGameListAdapter.selectedGame = selectedGame;
            String keyword = this.keyword;
            Intrinsics.checkNotNullParameter(keyword, "<set-?>");
            chooseGameListAdapter.keyword = keyword;
            BaseLoadMoreModule loadMoreHelper = chooseGameListAdapter.getLoadMoreModule();
            ChooseGameDialogListener loadMoreListener = new ChooseGameDialogListener(this);
            loadMoreHelper.setOnLoadMoreListener(loadMoreListener);
            loadMoreHelper.setEnableLoadMore(true);

            ChooseGameDialogListener itemClickListener = new ChooseGameDialogListener(this);
            chooseGameListAdapter.setOnItemClickListener(itemClickListener);

            Object value = emptyViewLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            View emptyView = (View) value;
            // Item count before the empty view is attached; it is compared afterwards to choose
            // between an insert and a full refresh.
            int previousItemCount = chooseGameListAdapter.getItemCount();
            // Attach the empty view, creating its container on first use
            boolean justCreated = chooseGameListAdapter.getEmptyLayout() == null;
            if (chooseGameListAdapter.getEmptyLayout() == null) {
                FrameLayout frameLayout = new FrameLayout(emptyView.getContext());
                chooseGameListAdapter.setEmptyView(frameLayout);
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                // Without layout params on the empty view, the container fills its parent.
                frameLayout.setLayoutParams(layoutParams != null ? new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                justCreated = true;
            } else {
                // An existing container is resized to the empty view's own layout params when it
                // has any; otherwise it keeps its size.
                ViewGroup.LayoutParams emptyViewParams = emptyView.getLayoutParams();
                if (emptyViewParams != null) {
                    View emptyContainer = chooseGameListAdapter.getEmptyLayout();
                    if (emptyContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEmptyLayout");
                        throw null;
                    }
                    ViewGroup.LayoutParams containerParams = emptyContainer.getLayoutParams();
                    containerParams.width = emptyViewParams.width;
                    containerParams.height = emptyViewParams.height;
                    View containerToUpdate = chooseGameListAdapter.getEmptyLayout();
                    if (containerToUpdate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEmptyLayout");
                        throw null;
                    }
                    containerToUpdate.setLayoutParams(containerParams);
                }
            }
            ViewGroup containerToClear = chooseGameListAdapter.getEmptyLayout();
            if (containerToClear == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEmptyLayout");
                throw null;
            }
            // Clearing first keeps the reused empty view from being added while it is still
            // attached to this container, which Android rejects.
            containerToClear.removeAllViews();
            ViewGroup containerToFill = chooseGameListAdapter.getEmptyLayout();
            if (containerToFill == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEmptyLayout");
                throw null;
            }
            containerToFill.addView(emptyView);
            chooseGameListAdapter.setUseEmpty(true);
            // Only a freshly created container needs a notify: if the count grew, for example from
            // 0 to 1, the empty row is inserted at position 0; otherwise the whole list is
            // refreshed.
            if (justCreated && chooseGameListAdapter.hasEmptyView()) {
                int itemCount = chooseGameListAdapter.getItemCount();
                if (itemCount > previousItemCount) {
                    chooseGameListAdapter.notifyItemInserted(0);
                } else {
                    chooseGameListAdapter.notifyDataSetChanged();
                }
            }
            listAdapter = chooseGameListAdapter;
            DialogChooseGameBinding binding1 = binding;
            Intrinsics.checkNotNull(binding1);
            // The adapter is set on the RecyclerView only here; later pages reuse it.
            binding1.gameRV.setAdapter(listAdapter);
        } else {
            // Only keyword is pushed to an existing adapter; selectedGame keeps the value it had
            // when the adapter was created.
            String newKeyword = keyword;
            Intrinsics.checkNotNullParameter(newKeyword, "<set-?>");
            listAdapter.keyword = newKeyword;
            Iterable pageGames = gamesList;
            ArrayList newSections = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(pageGames, 10));
            for (Object game : pageGames) {
                newSections.add(new ChooseGameSection((Game) game));
            }
            // Rows are appended after whatever sections already holds, and notifyDataSetChanged
            // redraws them.
            sections.addAll(newSections);
            listAdapter.notifyDataSetChanged();
        }
        if (listAdapter != null) {
            // Each page ends the loading state; when getHasNext() is false, load-more is ended and
            // disabled, so no further pages are requested.
            BaseLoadMoreModule loadMoreHelper = listAdapter.getLoadMoreModule();
            loadMoreHelper.setEnableLoadMore(true);
            loadMoreHelper.loadMoreComplete();
            if (!games.getHasNext()) {
                loadMoreHelper.loadMoreEnd(false);
                loadMoreHelper.setEnableLoadMore(false);
            }
        }
    }

    public final void loadSections() {
        // A non-empty keyword means search mode, in which no recent section is built.
        boolean sectionMode = keyword.length() > 0;
        // Clearing first means each call rebuilds the headers from scratch, before any games are
        // appended.
        sections.clear();
        if (!sectionMode && showRecent) {
            GameStore gameHistoryTable = GameHistoryTable.INSTANCE;
            gameHistoryTable.getClass();
            Gson gson = new Gson();
            Iterable storedGames = gameHistoryTable.getGames();
            // Stored entries are read in reverse order, and each is parsed from Gson JSON as a
            // Game.
            Iterable newestFirst = CollectionsKt.reversed(storedGames);
            ArrayList validGames = new ArrayList();
            for (Object entry : newestFirst) {
                Game game;
                try {
                    game = (Game) gson.fromJson((String) entry, Game.class);
                    Intrinsics.checkNotNull(game);
                    // Entries that GameValidator rejects, or that throw while parsing, are skipped
                    // without touching the store.
                    if (!GameValidator.isValid(game)) {
                        game = null;
                    }
                } catch (Exception e) {
                    // Entries that cannot be parsed are skipped
                    game = null;
                }
                if (game != null) {
                    validGames.add(game);
                }
            }
            List recentGames = validGames;
            // The recent-games header appears only when at least one entry survived; for example,
            // 3 stored entries with 1 unparsable give the header plus 2 game rows.
            if (!recentGames.isEmpty()) {
                sections.add(new ChooseGameSection(LayoutConstants.getString(com.welbevel.cangjingge.R.string.recent_games)));
                Iterable recentIterable = recentGames;
                ArrayList recentSections = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(recentIterable, 10));
                Iterator iterator = recentIterable.iterator();
                while (iterator.hasNext()) {
                    recentSections.add(new ChooseGameSection((Game) iterator.next()));
                }
                sections.addAll(recentSections);
            }
        }
        // A final header is always added, search-result in search mode and all otherwise, so games
        // appended by onGamesLoaded fall under it; with no keyword, showRecent on and the example
        // above, sections ends with 4 rows.
        sections.add(new ChooseGameSection(sectionMode ? LayoutConstants.getString(com.welbevel.cangjingge.R.string.search_result) : LayoutConstants.getString(com.welbevel.cangjingge.R.string.all)));
    }

    public final void filterGames() {
        List matches;
        List cachedGames = gameList;
        // With nothing cached, games are loaded by LoadGamesLambda in the context's scope when the
        // context is a CoroutineScope, else in GlobalScope, and this call returns without changing
        // the list.
        if (cachedGames == null || cachedGames.isEmpty()) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            CoroutineLauncher.launch(context instanceof CoroutineScope ? (CoroutineScope) context : GlobalScope.INSTANCE, null, new LoadGamesLambda(this), 3);
            return;
        }
        ArrayList candidates = new ArrayList();
        Iterator iterator = cachedGames.iterator();
        while (iterator.hasNext()) {
            Object game = iterator.next();
            // Both sides are lowercased with Locale.ROOT, so keyword "sky" matches "Skyrim"; an
            // empty keyword matches every game.
            String lowerName = ((Game) game).getName().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerKeyword, "toLowerCase(...)");
            if (StringsKt.contains(lowerName, lowerKeyword, false)) {
                candidates.add(game);
            }
        }
        matches = candidates;
        // Matches are wrapped, with their count and a false flag, as one Games page and shown
        // through onGamesLoaded.
        onGamesLoaded(new GameListResponse.Games(matches.size(), false, matches));
    }

}
