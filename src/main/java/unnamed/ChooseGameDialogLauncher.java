/*
 * Assembles the game chooser bottom sheet. It inflates the layout, binds the views by hand, and
 * copies the selection, list, flag and callback into ChooseGameDialog. It then wires the close,
 * all-games and clear buttons, the scroll listener and a delayed search, and expands and shows the
 * sheet. Search text flows from EditTextWatcher through a CropResultHandler-wrapped InputHandler
 * into TextChangeAction, whose action posts the keyword back to the list on the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.search.ChooseGameDialog;
import com.welbevel.cangjingge.biz.search.ChooseGameScrollListener;
import com.welbevel.cangjingge.databinding.DialogChooseGameBinding;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Builds, wires and shows the game chooser.
 */
public final class ChooseGameDialogLauncher {

    /**
     * gameList is filtered locally; without one the cached full game list is used, and without
     * that the games are paged in from the server. callback (may be null) gets the picked game, or
     * null for "all games".
     */
    public static void show(Context context, Game selectedGame, List gameList, Function1 callback) {
        // Delegates with showRecent false, so the recent-games section is left out.
        show(context, selectedGame, gameList, false, callback);
    }

    /**
     * showRecent adds the recent games section and posts ChooseGameEvent on a pick (home screen).
     */
    public static void show(Context context, Game selectedGame, List gameList, boolean showRecent, Function1 callback) {
        ChooseGameDialog dialog = new ChooseGameDialog(context);
        View view = View.inflate(context, R.layout.dialog_choose_game, null);
        // The ids mClearIV, mGamesRV and mSearchET must exist in dialog_choose_game, or later use
        // of the binding fails on a null view.
        DialogChooseGameBinding binding = new DialogChooseGameBinding((LinearLayout) view,
                (AppCompatImageView) view.findViewById(R.id.mClearIV), (RecyclerView) view.findViewById(R.id.mGamesRV),
                (EditText) view.findViewById(R.id.mSearchET));
        dialog.binding = binding;
        dialog.selectedGame = selectedGame;
        dialog.showRecent = showRecent;
        dialog.onGameChosen = callback;
        // The fallback applies only when the caller passes no list; if the cache is also empty,
        // the dialog keeps a null list.
        if (gameList == null && GameValidator.games != null) {
            gameList = GameValidator.games.getList();
        }
        dialog.gameList = gameList;
        dialog.setContentView(view);
        // One listener class serves all three buttons, told apart by the integer kind passed with
        // the dialog.
        view.findViewById(R.id.mCloseIV).setOnClickListener(new ChooseGameDialogClickListener(dialog, 0));
        view.findViewById(R.id.mAllGameLayout).setOnClickListener(new ChooseGameDialogClickListener(dialog, 1));
        binding.clearButton.setOnClickListener(new ChooseGameDialogClickListener(dialog, 2));
        RecyclerView recyclerView = binding.gameRV;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addOnScrollListener(new ChooseGameScrollListener(dialog));

        // Typing restarts the list from page 1 for the new keyword, 800 ms after the last change.
        // The wait may end off the main thread, so the list work is posted to it.
        Function1 keywordAction = text -> {
            recyclerView.post(() -> {
                dialog.keyword = (String) text;
                // The page is reset to 1, so a new keyword never continues an earlier keyword's
                // paging.
                dialog.page = 1;
                // loadSections runs only once an adapter exists; before that, filterGames alone
                // does the work.
                if (dialog.listAdapter != null) {
                    dialog.loadSections();
                }
                dialog.filterGames();
            });
            return Unit.INSTANCE;
        };
        // An Activity that is itself a CoroutineScope bounds the wait to its lifetime; otherwise
        // GlobalScope is used, which outlives the dialog.
        CoroutineScope scope = context instanceof CoroutineScope ? (CoroutineScope) context : GlobalScope.INSTANCE;
        TextChangeAction textChangeAction = new TextChangeAction(new Ref.ObjectRef(), scope, 0, keywordAction);
        CropResultHandler handler = new CropResultHandler(10);
        handler.payload = new InputHandler(1, dialog, textChangeAction);
        binding.searchET.addTextChangedListener(new EditTextWatcher(handler));

        // The sheet is expanded before show, so it opens at full height rather than peeking.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // This first fill runs before show and before any text has been typed.
        dialog.filterGames();
        dialog.show();
    }
}
