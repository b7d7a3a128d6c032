/*
 * Builds, wires and shows the bottom-sheet article search dialog in one static call. The layout is
 * inflated and each required child view is looked up in turn; the first missing one aborts with a
 * NullPointerException that names its resource. Once all views are found, the binding, selected
 * game, keyword and result callback are stored on the dialog. Saved search history is then loaded
 * newest first, and history and suggestion adapters are created, with the list starting on
 * history. Click, editor-action and text-change listeners are attached, and the sheet is made
 * transparent and full height before it is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;
import com.welbevel.cangjingge.biz.search.ArticleSearchScrollListener;
import com.welbevel.cangjingge.biz.search.ArticleSearchHistoryAdapter;
import com.welbevel.cangjingge.biz.search.ArticleSearchSuggestAdapter;
import com.welbevel.cangjingge.databinding.DialogSearchArticleBinding;
import com.welbevel.cangjingge.entity.search.ArticleSearchHistory;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public abstract class ArticleSearchDialogHelper {
   /**
    * Only searchKeyword is null-checked here; context and game are handed to the dialog as given,
    * and callback becomes the dialog's searchListener.
    */
   public static void showArticleSearchDialog(Context context, Game game, String searchKeyword, Function3 callback) {
      Intrinsics.checkNotNullParameter(searchKeyword, "searchKeyword");
      ArticleSearchDialog dialog = new ArticleSearchDialog(context);
      // Inflated without a parent, so the root view returned here is the one later set as the
      // dialog's content.
      View view = View.inflate(context, com.welbevel.cangjingge.R.layout.dialog_search_article, null);
      // id is reassigned before each lookup so that, if one fails, the code after the nested
      // checks can report exactly which view was missing.
      int id = com.welbevel.cangjingge.R.id.arrowIV;
      // arrowIV and mTopBarIndicator are only checked for presence; neither is passed into the
      // binding.
      if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) != null) {
         id = com.welbevel.cangjingge.R.id.mChooseGameLayout;
         ConstraintLayout chooseGameLayout = ViewBindings.findChildViewById(view, id);
         if (chooseGameLayout != null) {
            id = com.welbevel.cangjingge.R.id.mClearHistoryIV;
            AppCompatImageView clearHistoryView = ViewBindings.findChildViewById(view, id);
            if (clearHistoryView != null) {
               id = com.welbevel.cangjingge.R.id.mClearIV;
               AppCompatImageView clearView = ViewBindings.findChildViewById(view, id);
               if (clearView != null) {
                  id = com.welbevel.cangjingge.R.id.mCloseIV;
                  AppCompatImageView closeView = ViewBindings.findChildViewById(view, id);
                  if (closeView != null) {
                     id = com.welbevel.cangjingge.R.id.mGameIV;
                     ImageFilterView gameImageView = ViewBindings.findChildViewById(view, id);
                     if (gameImageView != null) {
                        id = com.welbevel.cangjingge.R.id.mGameNameTV;
                        TextView gameNameView = ViewBindings.findChildViewById(view, id);
                        if (gameNameView != null) {
                           id = com.welbevel.cangjingge.R.id.mHistoryBarView;
                           LinearLayout historyBarView = ViewBindings.findChildViewById(view, id);
                           if (historyBarView != null) {
                              id = com.welbevel.cangjingge.R.id.mSearchET;
                              EditText searchEditText = ViewBindings.findChildViewById(view, id);
                              if (searchEditText != null) {
                                 id = com.welbevel.cangjingge.R.id.mSearchRV;
                                 RecyclerView searchRecyclerView = ViewBindings.findChildViewById(view, id);
                                 if (searchRecyclerView != null) {
                                    id = com.welbevel.cangjingge.R.id.mTopBarIndicator;
                                    if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
                                       // The root is cast to LinearLayout, so the layout's
                                       // top-level element must be one or this line throws
                                       // ClassCastException.
                                       LinearLayout root = (LinearLayout) view;
                                       // The binding is assigned first because every step below
                                       // reads it back from the dialog and null-checks it.
                                       dialog.binding = new DialogSearchArticleBinding(root, chooseGameLayout, clearHistoryView,
                                               clearView, closeView, gameImageView, gameNameView, historyBarView, searchEditText,
                                               searchRecyclerView);
                                       dialog.selectedGame = game;
                                       dialog.keyword = searchKeyword;
                                       dialog.searchListener = callback;
                                       dialog.setContentView(view);
                                       // Passes back the game stored just above, now that the
                                       // binding and the content view are both in place.
                                       dialog.setSelectedGame(dialog.selectedGame);
                                       DialogSearchArticleBinding binding = dialog.binding;
                                       Intrinsics.checkNotNull(binding);
                                       // ArticleSearchClickListener is used with modes 0 to 3 for
                                       // close, choose game, clear input and clear history, each
                                       // sharing the same dialog.
                                       binding.mCloseIV.setOnClickListener(new ArticleSearchClickListener(dialog, 0));

                                       DialogSearchArticleBinding binding1 = dialog.binding;
                                       Intrinsics.checkNotNull(binding1);
                                       binding1.mChooseGameLayout.setOnClickListener(new ArticleSearchClickListener(dialog, 1));

                                       // History comes from the shared SearchHistoryPrefs store as
                                       // JSON strings, one per entry.
                                       GameStore historyPref = SearchHistoryPrefs.history;
                                       Gson gson = new Gson();
                                       // newest entries first
                                       Iterable entries = CollectionsKt.reversed(historyPref.getGames());
                                       ArrayList list = new ArrayList<>();
                                       for (String json : (Iterable<String>) entries) {
                                          ArticleSearchHistory history;
                                          try {
                                             history = (ArticleSearchHistory) gson.fromJson(json, ArticleSearchHistory.class);
                                             // An entry is kept only if it parses, has a non-empty
                                             // keyword, and either has no game or a game that
                                             // GameValidator accepts; a blank keyword drops it.
                                             if (history.getKeyword().length() != 0) {
                                                if (history.getGame() != null) {
                                                   if (!GameValidator.isValid(history.getGame())) {
                                                      history = null;
                                                   }
                                                }
                                             } else {
                                                history = null;
                                             }
                                          } catch (Exception e) {
                                             // Any parse error, including a null keyword or a null
                                             // parse result failing at length, discards only this
                                             // entry rather than the whole history.
                                             history = null;
                                          }

                                          if (history != null) {
                                             list.add(history);
                                          }
                                       }

                                       // Entries are appended to the dialog's existing
                                       // historyList, the same object that is handed to the
                                       // history adapter below.
                                       ArrayList historyList = dialog.historyList;
                                       historyList.addAll(list);
                                       Intrinsics.checkNotNullParameter(historyList, "list");
                                       ArticleSearchHistoryAdapter historyAdapter = new ArticleSearchHistoryAdapter(
                                               com.welbevel.cangjingge.R.layout.item_article_search_history, historyList);
                                       // Item clicks on history and on suggestions use
                                       // SearchDialogItemClickListener modes 0 and 1 respectively.
                                       historyAdapter.setOnItemClickListener(new SearchDialogItemClickListener(dialog, 0));
                                       dialog.historyAdapter = historyAdapter;
                                       DialogSearchArticleBinding binding2 = dialog.binding;
                                       Intrinsics.checkNotNull(binding2);
                                       // The history header bar is passed true for setGone when no
                                       // entries survived the filtering.
                                       ViewUtils.setGone(binding2.mHistoryBarView, historyList.isEmpty());
                                       ArrayList suggestList = dialog.suggestList;
                                       Intrinsics.checkNotNullParameter(suggestList, "list");
                                       ArticleSearchSuggestAdapter suggestAdapter = new ArticleSearchSuggestAdapter(
                                               com.welbevel.cangjingge.R.layout.item_article_search_suggest, suggestList);
                                       // The suggestion adapter wraps the dialog's suggestList and
                                       // starts with an empty keyword.
                                       suggestAdapter.keyword = "";
                                       suggestAdapter.setOnItemClickListener(new SearchDialogItemClickListener(dialog, 1));
                                       dialog.suggestAdapter = suggestAdapter;
                                       DialogSearchArticleBinding binding3 = dialog.binding;
                                       Intrinsics.checkNotNull(binding3);
                                       RecyclerView recyclerView = binding3.mSearchRV;
                                       recyclerView.setHasFixedSize(true);
                                       Context recyclerContext = recyclerView.getContext();
                                       recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
                                       recyclerView.addOnScrollListener(new ArticleSearchScrollListener(dialog));
                                       // History is the initial adapter; the suggestion adapter is
                                       // stored on the dialog but not attached here.
                                       recyclerView.setAdapter(dialog.historyAdapter);
                                       DialogSearchArticleBinding binding4 = dialog.binding;
                                       Intrinsics.checkNotNull(binding4);
                                       binding4.mClearIV.setOnClickListener(new ArticleSearchClickListener(dialog, 2));
                                       DialogSearchArticleBinding binding5 = dialog.binding;
                                       Intrinsics.checkNotNull(binding5);
                                       binding5.mClearHistoryIV.setOnClickListener(new ArticleSearchClickListener(dialog, 3));
                                       Context dialogContext = dialog.getContext();
                                       Intrinsics.checkNotNullExpressionValue(dialogContext, "getContext(...)");
                                       // The dialog's context serves as the scope when it is a
                                       // CoroutineScope; otherwise GlobalScope is used.
                                       CoroutineScope scope = dialogContext instanceof CoroutineScope
                                               ? (CoroutineScope) dialogContext
                                               : GlobalScope.INSTANCE;
                                       // Mode 0 of ArticleSearchDialogCallback is the action run
                                       // on text changes; the ObjectRef starts with a null element
                                       // and is shared with TextChangeAction along with the chosen
                                       // scope.
                                       ArticleSearchDialogCallback action = new ArticleSearchDialogCallback(dialog, 0);
                                       Ref.ObjectRef ref = new Ref.ObjectRef();
                                       TextChangeAction textChangeAction = new TextChangeAction(ref, scope, 0, action);
                                       DialogSearchArticleBinding binding6 = dialog.binding;
                                       Intrinsics.checkNotNull(binding6);
                                       EditText editText = binding6.mSearchET;
                                       // The keyword is set before the text watcher is attached
                                       // below, so filling in the initial text does not trigger
                                       // the text-change handler.
                                       editText.setText(dialog.keyword);
                                       editText.requestFocus();
                                       // The editor action listener receives both the dialog and
                                       // the field it reads from.
                                       editText.setOnEditorActionListener(new SearchEditorActionListener(dialog, editText));
                                       // Text changes pass from EditTextWatcher to a
                                       // CropResultHandler in mode 10, whose payload is an
                                       // InputHandler in mode 0 holding the dialog and the
                                       // text-change action.
                                       CropResultHandler handler = new CropResultHandler(10);
                                       handler.payload = new InputHandler(0, dialog, textChangeAction);
                                       editText.addTextChangedListener(new EditTextWatcher(handler));
                                       Window window = dialog.getWindow();
                                       if (window != null) {
                                          // design_bottom_sheet is the Material bottom sheet
                                          // container; it is looked up only after setContentView
                                          // and is skipped when the window or the view is absent.
                                          View sheet = window.findViewById(R.id.design_bottom_sheet);
                                          if (sheet != null) {
                                             sheet.setBackgroundResource(android.R.color.transparent);
                                          }
                                       }

                                       // With minimum and peek height both set to the screen height,
                                       // the sheet opens at full screen.
                                       dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                       int screenHeight = AppUtils.getScreenHeight();
                                       view.setMinimumHeight(screenHeight);
                                       dialog.getBehavior().setPeekHeight(screenHeight);
                                       // The show listener receives the caller's context rather
                                       // than the dialog.
                                       dialog.setOnShowListener(new SearchDialogShowListener(context));
                                       dialog.setOnDismissListener(new DialogDismissListener(2, dialog));
                                       // show runs last, after every listener and the sheet size
                                       // are in place.
                                       dialog.show();
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; id still holds that view's ID, so a missing
      // mSearchET, for example, puts its resource name in the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }
}
