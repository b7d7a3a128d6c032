/*
 * Drives the home screen's search bar under Robolectric against a stub server. The sheet waits for
 * a pause before asking for suggestions. A submitted query starts the ask page and closes the
 * sheet, then becomes the newest history entry. The clear button empties that history from both
 * the sheet and the stored preferences. The test moves the main looper's clock with settle to get
 * past the pause.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.entity.search.ArticleSearchHistory;
import com.welbevel.cangjingge.entity.search.ArticleSearchSuggestion;
import com.welbevel.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SearchHistoryPrefs;

/**
 * The search sheet shows the server's suggestions; a submitted search opens the ask page and
 * goes into the history, which can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleSearchTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
    }

    @Test
    public void typingShowsSuggestionsAndSubmittingOpensTheAskPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's startup work finish before the search bar is tapped.
        settle(1000);

        ((ActivityMainBinding) activity.getBinding()).mSearchBar.performClick();
        // getLatestDialog returns the dialog shown last, which must be the search sheet.
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof ArticleSearchDialog);
        ArticleSearchDialog sheet = (ArticleSearchDialog) latest;
        sheet.binding.mSearchET.setText("原神");
        // nothing is asked before the 800 ms pause
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs only tasks already due, so no suggest request may have gone out yet.
        assertEquals(0, server.requests("GET", "search/suggest").size());
        // Advancing 2000 ms passes the 800 ms pause, so the delayed suggest request runs.
        settle(2000);

        // The typed text must reach the server as the keyword query.
        assertEquals("原神", server.requests("GET", "search/suggest").get(0).query.get("keyword"));
        assertFalse(sheet.suggestList.isEmpty());
        assertTrue(((ArticleSearchSuggestion) sheet.suggestList.get(0)).getTitle().contains("原神"));
        // Once suggestions arrive, the result list must show the suggestion adapter.
        assertTrue(sheet.binding.mSearchRV.getAdapter() == sheet.suggestAdapter);

        // Fires the keyboard's search action, the same path as pressing search on the on-screen
        // keyboard.
        sheet.binding.mSearchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(200);

        // getNextStartedActivity returns the intent the app started, or null if it started none.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AskMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("原神", intent.getStringExtra("searchText"));
        // Submitting must also dismiss the sheet.
        assertFalse(sheet.isShowing());

        // the question is now the newest history entry of a reopened sheet
        ((ActivityMainBinding) activity.getBinding()).mSearchBar.performClick();
        // A new sheet must load the history again, with the submitted query as its first entry.
        ArticleSearchDialog again = (ArticleSearchDialog) ShadowDialog.getLatestDialog();
        assertEquals("原神", ((ArticleSearchHistory) again.historyList.get(0)).getKeyword());

        // clearing the history empties the sheet's list and the stored one
        again.binding.mClearHistoryIV.performClick();
        assertTrue(again.historyList.isEmpty());
        // The stored history's getGames() list must be empty too, not only the sheet's list.
        assertTrue(SearchHistoryPrefs.history.getGames().isEmpty());
    }
}
