/*
 * Drives the ask page of a seed article through Robolectric, against a server prepared by
 * FreshApp.agreed() so that no consent dialog gets in the way. Each test opens AskMainActivity
 * with an article_id extra, optionally after saving the seed user's tokens, and then runs the main
 * looper so the detail fragment can load its article and comments. Helpers reach into the
 * fragment's binding and the activity's view model, and force a RecyclerView layout to get real
 * rows. Assertions check both what the page shows and the body of the request the server recorded.
 * Each next() call takes one started activity from the application's queue.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.ArticleMenuDialog;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog;
import com.welbevel.cangjingge.biz.ask.source.ArticleAboutSourceDialog;
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.biz.common.ReportProblemActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.databinding.ActivityReportProblemBinding;
import com.welbevel.cangjingge.databinding.FragmentArticleDetailBinding;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** The ask page of seed article a1001: menu, comments, write, like, report, sources. */
@RunWith(RobolectricTestRunner.class)
public class AskArticleActionsTest {
    /**
     * Replaced in every setUp, and reset there by FreshApp, so requests(...) lists only what the
     * current test caused.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
    }

    /**
     * Opens the default seed article, a1001.
     */
    private AskMainActivity open(boolean login) throws Exception {
        return open("a1001", login);
    }

    /**
     * Tokens are saved before buildActivity because setup() runs the activity through onResume.
     * After that, settle(2500) lets queued main-looper work and the server's answers land before
     * the test inspects the page.
     */
    private AskMainActivity open(String articleId, boolean login) throws Exception {
        if (login) UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskMainActivity.class);
        intent.putExtra("article_id", articleId);
        AskMainActivity activity = Robolectric.buildActivity(AskMainActivity.class, intent).setup().get();
        settle(2500);
        return activity;
    }

    /**
     * The cast fails with ClassCastException if the container shows any fragment other than the
     * detail page.
     */
    private static ArticleDetailFragment fragment(AskMainActivity a) {
        return (ArticleDetailFragment) a.getSupportFragmentManager().findFragmentById(R.id.mFragmentContainer);
    }

    /**
     * getBinding has no specific type, so the cast to the generated FragmentArticleDetailBinding
     * is needed to reach its views.
     */
    private static FragmentArticleDetailBinding binding(AskMainActivity a) {
        return (FragmentArticleDetailBinding) fragment(a).getBinding();
    }

    /**
     * Reads the list from the view model rather than the adapter, so order checks see the data the
     * rows are built from.
     */
    private static List<ArticleComment> comments(AskMainActivity a) {
        return a.getViewModel().commentList.getList();
    }

    /**
     * Robolectric runs no layout pass on its own, so without measure and layout no view holder is
     * bound and findViewHolderForAdapterPosition returns null. The width is fixed at 1080 and the
     * height capped at 4000, so that a position that was never laid out gives a
     * NullPointerException on itemView.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every call clicks the top-bar menu button again and takes the newest dialog, which is why
     * the tests reopen the menu before each action.
     */
    private static ArticleMenuDialog menu(AskMainActivity a) {
        a.getBinding().mMenuIV.performClick();
        return (ArticleMenuDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Always reads the first recorded request for that method and path; a test that needs a later
     * one indexes requests(...) itself.
     */
    private com.google.gson.JsonObject body(String method, String path) {
        return com.google.gson.JsonParser.parseString(server.requests(method, path).get(0).body).getAsJsonObject();
    }

    /**
     * Each call consumes one recorded start, so the order of next() calls must follow the order in
     * which activities were started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void menuCollectsCopiesLinkAndShares() throws Exception {
        AskMainActivity a = open(true);
        // the "···" beside the game name opens the same menu as the top bar's
        binding(a).mMenuView.performClick();
        ((ArticleMenuDialog) ShadowDialog.getLatestDialog()).binding.mCollectView.performClick();
        // Waits for the collect POST to be answered before the toast is read.
        settle(1500);
        assertEquals("a1001", body("POST", "mine/collection").get("articleId").getAsString());
        assertEquals(a.getString(R.string.add_collection_success), ShadowToast.getTextOfLatestToast());
        // The same collect entry on a freshly opened menu now sends DELETE, so the collected state
        // must carry over between menus.
        menu(a).binding.mCollectView.performClick();
        settle(1500);
        assertEquals(1, server.requests("DELETE", "mine/collection").size());
        assertEquals(a.getString(R.string.cancel_collection_success), ShadowToast.getTextOfLatestToast());

        // Copying the link puts the article's share link on the primary clip.
        menu(a).binding.mCopyLinkView.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.articles.example/s?id=a1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Sharing starts a chooser; the ACTION_SEND intent holding the same link sits inside it
        // under EXTRA_INTENT.
        menu(a).binding.mShareView.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.articles.example/s?id=a1001", send.getStringExtra(Intent.EXTRA_TEXT));
        // The chooser start was already consumed by the earlier next(), so this next() sees the
        // report page.
        menu(a).binding.mReportView.performClick();
        assertEquals(ReportProblemActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void commentsShowUnderTheArticleAndInTheDialog() throws Exception {
        // Comments load even when signed out; the first comment/list request carries the article
        // id as a query parameter.
        AskMainActivity a = open(false);
        assertEquals("a1001", server.requests("GET", "comment/list").get(0).query.get("articleId"));
        // the accepted correction comes first, with its one reply; the count shows 2
        assertEquals(2, comments(a).size());
        assertEquals("102", comments(a).get(0).getId());
        assertEquals("2", binding(a).mBottomBarCommentNumTV.getText().toString());
        assertEquals(View.GONE, binding(a).mEmptyLayout.getVisibility());
        // On row 0 the reply list is visible and the expand container is gone, so its single reply
        // shows directly.
        View first = row(binding(a).mCommentsRV, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.mReplyList).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.mExpandContainer).getVisibility());

        // Tapping the count opens the comments dialog as a child fragment of the detail fragment.
        // settle(500) lets that fragment transaction commit before it is looked up by tag.
        binding(a).commentCount.performClick();
        settle(500);
        ArticleCommentsDialog dialog = (ArticleCommentsDialog) fragment(a).getChildFragmentManager()
                .findFragmentByTag("ArticleCommentsDialog");
        assertEquals(2, dialog.commentAdapter.getData().size());

        // an article without comments shows the empty placeholder
        AskMainActivity none = open("a4001", false);
        assertEquals("0", binding(none).mBottomBarCommentNumTV.getText().toString());
        assertEquals(View.VISIBLE, binding(none).mEmptyLayout.getVisibility());
    }

    @Test
    public void writtenCommentsAppearFirstWithTheirTypeAndNeedLogin() throws Exception {
        AskMainActivity a = open(true);
        // The bottom bar's write view opens WriteCommentDialog. Sending posts to comment/submit,
        // and the new comment becomes index 0 of the view-model list.
        binding(a).mBottomBarWriteView.performClick();
        WriteCommentDialog w = (WriteCommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) w.findViewById(R.id.mCommentEt)).setText("新评论");
        w.findViewById(R.id.mSendBtn).performClick();
        settle(1500);
        assertEquals("新评论", body("POST", "comment/submit").get("text").getAsString());
        assertEquals("新评论", comments(a).get(0).getText());
        // a correction from the article menu comes first with its own label
        menu(a).binding.mCorrectionView.performClick();
        settle(300);
        w = (WriteCommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) w.findViewById(R.id.mCommentEt)).setText("数据有误");
        w.findViewById(R.id.mSendBtn).performClick();
        settle(1500);
        // get(1) is the second submit. Its raw body must carry commentType correction, which the
        // plain comment did not need to check.
        assertTrue(server.requests("POST", "comment/submit").get(1).body.contains("\"commentType\":\"correction\""));
        assertEquals("数据有误", comments(a).get(0).getText());
        // Row 0 carries the correction label and row 1 the chat label of the comment written
        // first, so the newest entry is always placed at the top.
        assertEquals(a.getString(R.string.correction_by_user),
                ((TextView) row(binding(a).mCommentsRV, 0).findViewById(R.id.mCommentTypeTV)).getText().toString());
        assertEquals(a.getString(R.string.chat_by_user),
                ((TextView) row(binding(a).mCommentsRV, 1).findViewById(R.id.mCommentTypeTV)).getText().toString());

        // After logout(null), next() discards one queued start, so the next() at the end reads
        // only the start caused by sending.
        UserSession.logout(null);
        next();
        binding(a).mBottomBarWriteView.performClick();
        w = (WriteCommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) w.findViewById(R.id.mCommentEt)).setText("再来一条");
        w.findViewById(R.id.mSendBtn).performClick();
        // The assert follows the click with no settle, so the login start must happen as part of
        // the click handling itself.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void likeThenUnlikeChangesTheCount() throws Exception {
        AskMainActivity a = open(true);
        // Row 0 is seed comment 102, which starts at 5 likes.
        View first = row(binding(a).mCommentsRV, 0);
        first.findViewById(R.id.mLikeIv).performClick();
        settle(1500);
        assertEquals("102", body("POST", "comment/like").get("commentId").getAsString());
        // The row is looked up again after settling because the adapter may have rebound it, and
        // the old reference could show stale text; the count goes 5, then 6 after liking, then
        // back to 5 after unliking.
        first = row(binding(a).mCommentsRV, 0);
        assertEquals("6", ((TextView) first.findViewById(R.id.mLikeCountTv)).getText().toString());
        first.findViewById(R.id.mLikeIv).performClick();
        settle(1500);
        assertEquals(1, server.requests("DELETE", "comment/like").size());
        first = row(binding(a).mCommentsRV, 0);
        assertEquals("5", ((TextView) first.findViewById(R.id.mLikeCountTv)).getText().toString());
    }

    @Test
    public void reportNeedsEveryFieldThenComplains() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportProblemActivity.class);
        intent.putExtra("article_id", "a1001");
        // The report page is opened directly with the article_id extra, with no article page in
        // front of it.
        ReportProblemActivity a = Robolectric.buildActivity(ReportProblemActivity.class, intent).setup().get();
        ActivityReportProblemBinding b = (ActivityReportProblemBinding) a.getBinding();
        // With only the name filled, the phone and content labels show and nothing is posted, so
        // validation runs before any request.
        b.mNameEt.setText("张三");
        b.mSubmitTV.performClick();
        assertEquals(View.VISIBLE, b.mPhoneRequiredTv.getVisibility());
        assertEquals(View.VISIBLE, b.mContentRequiredTv.getVisibility());
        assertTrue(server.requests("POST", "complain").isEmpty());

        // Once every field is filled, the complaint carries the article id, a success toast shows
        // and the page finishes.
        b.mPhoneEt.setText("13800138000");
        b.mContentEt.setText("内容有误");
        b.mSubmitTV.performClick();
        settle(1500);
        assertEquals("a1001", body("POST", "complain").get("articleId").getAsString());
        assertEquals(a.getString(R.string.report_problem_success), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void sourcesDialogOpensTheVideoPlayer() throws Exception {
        AskMainActivity a = open(false);
        binding(a).mAboutView.performClick();
        ArticleAboutSourceDialog d = (ArticleAboutSourceDialog) ShadowDialog.getLatestDialog();
        // The lists are filled after the dialog is shown, so the looper runs before the visibility
        // and card checks.
        settle(300);
        assertEquals(View.VISIBLE, d.binding.mForumView.getVisibility());
        for (RecyclerView list : new RecyclerView[]{d.binding.mVideoRV, d.binding.mExpertGuideRV, d.binding.mForumRV}) {
            ArticleDetailTest.assertFirstCardInside(list);
        }
        // Tapping the first video card starts the video player activity.
        row(d.binding.mVideoRV, 0).performClick();
        assertEquals(BilibiliVideoPlayerActivity.class.getName(), next().getComponent().getClassName());
    }
}
