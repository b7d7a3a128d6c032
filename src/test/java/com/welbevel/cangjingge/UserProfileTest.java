/*
 * Robolectric tests of the profile screen, each starting from FreshApp's stub server, a logged-in
 * session and a freshly set-up UserProfileTabActivity. Requests leave on other threads, so a test
 * waits until the stub's log shows the request and then idles the main looper so the answer
 * reaches the adapters. Rows are clicked as real views, which needs each list measured and laid
 * out by hand first so it has children. The counts asserted come from the stub's seed data and
 * from what the tests add or remove through the app.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.idleUntil;
import static com.welbevel.cangjingge.MainLooper.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.search.ChooseGameDialog;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;
import com.welbevel.cangjingge.databinding.ActivityUserProfileTabBinding;
import com.welbevel.cangjingge.entity.article.ArticleIdRequest;
import com.welbevel.cangjingge.entity.article.ArticleListItem;
import com.welbevel.cangjingge.entity.user.UserComment;
import com.welbevel.stub.StubServer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommentApi;
import unnamed.Services;

/** Profile header, tabs and game filter; my comments (a tap opens the article), my collection and my history: a chosen game narrows them, a long-press removes a row. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UserProfileTest {
    private StubServer server;
    private UserProfileTabActivity activity;
    private ActivityUserProfileTabBinding b;

    @Before
    public void setUp() throws Exception {
        // The session is set before the activity is built, so the activity starts logged in.
        server = FreshApp.server();
        FreshApp.loggedIn();
        activity = Robolectric.buildActivity(UserProfileTabActivity.class).setup().get();
        b = activity.getBinding();
    }

    /**
     * awaitRequest returns the matching requests the stub recorded; five rounds of a 50 ms sleep
     * and a looper idle, about 250 ms in all, then give the response time to come back and its
     * callbacks time to run on the main thread.
     */
    private List<StubServer.Received> await(String method, String path) throws InterruptedException {
        List<StubServer.Received> sent = awaitRequest(server, method, path);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sent;
    }

    private Object fragment(int tab) {
        // Index 0 is the comments page, 1 the collection and 2 the history, as the tests below use
        // them.
        return ((List<?>) activity.fragmentsLazy.getValue()).get(tab);
    }

    /** Long-presses the first row of the list and confirms. */
    private void longPressFirstRowAndConfirm(RecyclerView list) {
        // A width of exactly 1080 and a height of at most 1920, then a layout at the measured
        // height, give the list its row views; without them getChildAt(0) finds nothing to press.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertTrue(list.getChildAt(0).performLongClick());
        // Idling shows the confirmation dialog, taken as the latest one; its positive button
        // confirms the removal.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
    }

    @Test
    public void headerShowsTheUserAndThreeTabs() {
        assertEquals("旅行者小派", b.mUsernameTV.getText().toString());
        assertEquals("13800138000", b.mPhoneTV.getText().toString());
        assertEquals("2/5", b.mLikedCountTV.getText().toString());
        assertEquals(activity.getString(R.string.id_authentication), b.mIdAuthTV.getText().toString());
        assertEquals(3, b.mViewPager.getAdapter().getItemCount());
    }

    @Test
    public void myCommentsListsBothAndADeletedOneLeaves() throws Exception {
        await("GET", "mine/comment");
        UserProfileCommentsFragment comments = (UserProfileCommentsFragment) fragment(0);
        assertEquals(2, comments.adapter.getData().size());
        longPressFirstRowAndConfirm(comments.getBinding().mContentList);
        // Exactly one delete request, then a reload of the comments before the count drops from
        // two to one.
        assertEquals(1, await("POST", "comment/delete").size());
        await("GET", "mine/comment");
        assertEquals(1, comments.adapter.getData().size());
    }

    private static View findText(View view, String text) {
        // Depth-first, first match wins; contentEquals compares the characters of the shown
        // CharSequence with the plain string, and no match anywhere gives null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** From the filter bar, chooses the game among the two the tab's list holds; waits for the list's next load. */
    private void chooseGame(String name, String path) throws InterruptedException {
        // The number of loads so far; the wait below needs one more than this, so a load that had
        // already finished cannot pass for the one the filter caused.
        int loads = server.requests("GET", path).size();
        b.mGameFilterIV.performClick();
        ChooseGameDialog dialog = (ChooseGameDialog) ShadowDialog.getLatestDialog();
        // Five 100 ms steps of looper time run the dialog's delayed work, so its game list is
        // filled before it is counted.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(2, dialog.gameList.size());
        // findText gives the label; the climb that follows goes up to the RecyclerView's direct
        // child, the row that takes the click. A name that is not shown leaves row null, and the
        // climb then throws.
        View row = findText(dialog.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idleUntil(() -> server.requests("GET", path).size() > loads);
        await("GET", path);
        assertEquals(name, b.mGameNameTv.getText().toString());
    }

    @Test
    public void gameFilterNarrowsMyCommentsAndATapOpensTheArticle() throws Exception {
        await("GET", "mine/comment");
        UserProfileCommentsFragment comments = (UserProfileCommentsFragment) fragment(0);
        assertEquals(2, comments.adapter.getData().size());

        chooseGame("原神", "mine/comment");
        assertEquals(1, comments.adapter.getData().size());
        UserComment left = (UserComment) comments.adapter.getData().get(0);
        assertEquals("原神", left.getGameName());

        RecyclerView list = comments.getBinding().mContentList;
        // The same layout by hand as for the long-press, so the first row exists to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).performClick();
        // The application's shadow records started activities; this takes the next one, the
        // article page the tap opened, with the article id under article_id.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AskMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(left.getArticleId(), next.getStringExtra("article_id"));
        assertEquals("a1001", left.getArticleId());
    }

    @Test
    public void chosenGameNarrowsMyCollectionAndMyHistory() throws Exception {
        // 原神抽卡保底机制 is collected beside the seed's 星穹铁道 article, which is read beside the seed's history
        CommentApi api = Services.get(CommentApi.class);
        // runBlocking lets Java call the suspend functions: the lambda passes the continuation on
        // as their last argument, and each call blocks until the stub answers, so both changes
        // exist before any tab loads.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.addCollection(new ArticleIdRequest("a1001"), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.getArticleDetail("a2001", cont));
        String[] paths = {"mine/collection", "mine/history"};
        // Tab 1 is the collection and tab 2 the history, each with its path at paths[tab - 1];
        // both hold two articles before the filter and only the chosen game's one after.
        for (int tab = 1; tab <= 2; tab++) {
            // false switches the page at once, with no smooth scroll to wait out.
            b.mViewPager.setCurrentItem(tab, false);
            await("GET", paths[tab - 1]);
            UserProfileArticlesFragment list = (UserProfileArticlesFragment) fragment(tab);
            assertEquals(2, list.articlesAdapter.getData().size());
            chooseGame("原神", paths[tab - 1]);
            assertEquals(1, list.articlesAdapter.getData().size());
            assertEquals("原神抽卡保底机制", ((ArticleListItem) list.articlesAdapter.getData().get(0)).getTitle());
        }
    }

    @Test
    public void removedCollectionIsUncollectedOnTheServer() throws Exception {
        b.mViewPager.setCurrentItem(1, false);
        await("GET", "mine/collection");
        UserProfileArticlesFragment collection = (UserProfileArticlesFragment) fragment(1);
        // The seed collection holds one article, a2001, so the empty view stays hidden until it is
        // removed.
        assertEquals(1, collection.articlesAdapter.getData().size());
        assertEquals(View.GONE, collection.getBinding().mEmptyView.getVisibility());
        longPressFirstRowAndConfirm(collection.getBinding().mContentList);
        List<StubServer.Received> removed = await("DELETE", "mine/collection");
        assertEquals(1, removed.size());
        // The article to uncollect travels as the articleId query parameter of the DELETE.
        assertEquals("a2001", removed.get(0).query.get("articleId"));
        assertEquals(0, collection.articlesAdapter.getData().size());
        assertEquals(View.VISIBLE, collection.getBinding().mEmptyView.getVisibility());
    }

    @Test
    public void removedHistoryEntryLeavesTheList() throws Exception {
        b.mViewPager.setCurrentItem(2, false);
        await("GET", "mine/history");
        UserProfileArticlesFragment history = (UserProfileArticlesFragment) fragment(2);
        assertEquals(1, history.articlesAdapter.getData().size());
        longPressFirstRowAndConfirm(history.getBinding().mContentList);
        // No request is checked here; the test only waits until the list empties.
        idleUntil(() -> history.articlesAdapter.getData().isEmpty());
        assertEquals(0, history.articlesAdapter.getData().size());
    }
}
