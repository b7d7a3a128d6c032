/*
 * Three paths lead from in-app content to other screens. Each time the Intent is taken from the
 * application's shadow through next() and, where needed, the target activity is built from it. The
 * article test renders an article in AskMainActivity, taps its first image span through the
 * TextView's touch handling, and checks the image viewer and its source link. The video test
 * builds BilibiliVideoPlayerActivity from a JSON extra, waits for chapters loaded from the
 * StubServer, and checks the seek a chapter tap writes into the player URL. The last test covers
 * ArticleWebViewActivity's title, menu and close, and the terms page opened from settings.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.AskPageTest.shown;
import static com.welbevel.cangjingge.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.ArticleImageActivity;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;
import com.welbevel.cangjingge.biz.common.WebViewActivity;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;
import com.welbevel.cangjingge.databinding.ActivityArticleImageBinding;
import com.welbevel.cangjingge.databinding.ActivityArticleWebViewBinding;
import com.welbevel.cangjingge.databinding.ActivityBilibiliVideoPlayerBinding;
import com.welbevel.cangjingge.databinding.ActivityUserSettingBinding;
import com.welbevel.cangjingge.databinding.ActivityWebViewBinding;
import com.welbevel.stub.StubServer;

import io.noties.markwon.image.AsyncDrawableSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSession;

/** A picture in an article opens the image viewer; the Bilibili player with chapters; in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class SourcePagesTest {
    private static final String PAGE = "https://www.miyoushe.com/ys/article/1";
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
        // The seeded token pair matches the one NetworkCallTest treats as a valid session on this
        // server.
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
    }

    private static Intent next() {
        // getNextStartedActivity takes one Intent off the queue per call, so each next() consumes
        // the latest start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void articlePictureOpensTheViewerWhoseSourceOpensThePage() throws Exception {
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), AskMainActivity.class).putExtra("article_id", "a1001");
        AskMainActivity article = Robolectric.buildActivity(AskMainActivity.class, ask).setup().get();
        // The article arrives over the network and is rendered later, so this waits until the
        // shown fragment's text is not empty.
        waitFor(() -> shown(article) != null && ((ArticleDetailFragment) shown(article)).getBinding().mContentTV.length() > 0);
        // a tap on the picture in the article text, through the text view's link handling
        TextView text = ((ArticleDetailFragment) shown(article)).getBinding().mContentTV;
        Spanned spans = (Spanned) text.getText();
        // The offset where the first image span starts in the rendered text.
        int at = spans.getSpanStart(spans.getSpans(0, spans.length(), AsyncDrawableSpan.class)[0]);
        Layout layout = text.getLayout();
        // View coordinates of that character: padding plus its horizontal position and its line's
        // top, plus 1 px so the point lands inside the picture.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 1;
        float y = text.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(at)) + 1;
        // A down and an up at the same point, 10 ms apart, form a tap that the text view's link
        // handling treats as a click.
        text.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        text.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = next();
        assertEquals(ArticleImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://game-forum.welbevel.com/api/static/pic/a1001.png", intent.getStringExtra("image_url"));

        ArticleImageActivity activity = Robolectric.buildActivity(ArticleImageActivity.class, intent).setup().get();
        ActivityArticleImageBinding b = activity.getBinding();

        assertEquals(View.VISIBLE, b.mSourceView.getVisibility());
        assertEquals("米游社", b.mSourceTV.getText().toString());
        b.mSourceView.performClick();
        Intent page = next();
        assertEquals(ArticleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
        // A tap on the photo itself closes the viewer.
        b.mPhotoView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlaysWithChaptersAndAChapterTapSeeks() throws Exception {
        // The video JSON's id 7001 is what the summary request must send as video_id, and its
        // duration of 326 s sets the chapter times.
        String video = "{\"bvid\":\"BV1Gs411a7Kx\",\"cid\":11001,\"duration\":326,\"id\":7001,"
                + "\"title\":\"三分钟看懂原神保底\",\"url\":\"https://www.bilibili.com/video/BV1Gs411a7Kx\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BilibiliVideoPlayerActivity.class)
                .putExtra("video", video);
        BilibiliVideoPlayerActivity activity =
                Robolectric.buildActivity(BilibiliVideoPlayerActivity.class, intent).setup().get();
        ActivityBilibiliVideoPlayerBinding b = activity.getBinding();
        assertEquals("三分钟看懂原神保底", b.mTitleTv.getText().toString());
        // The player URL is built from bvid and cid with a start time of t=0.
        assertEquals("https://player.bilibili.com/player.html?bvid=BV1Gs411a7Kx&cid=11001&t=0&"
                + "danmakuClosed=true&autoplay=true&noToast=true", shadowOf(b.mWebView).getLastLoadedUrl());
        // chapterAdapter is checked only once it exists, and waitFor also advances the looper
        // clock while the summary loads.
        waitFor(() -> activity.chapterAdapter != null);

        assertEquals("7001", server.requests("GET", "search/videoSummary").get(0).query.get("video_id"));
        assertEquals(View.GONE, b.mEmptyView.getVisibility());
        RecyclerView rv = b.mChapterRV;
        // three sections, each shown expanded with its two sub-sections
        assertEquals(9, rv.getAdapter().getItemCount());
        // Nothing gives the list a size in the test, so it is measured and laid out by hand. The
        // 4000 px height leaves room for all nine rows to get view holders.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // the second section starts at 326 / 3 s
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // 326 / 3 = 108.67, cut to 108, so the player is reloaded with t=108.
        assertTrue(shadowOf(b.mWebView).getLastLoadedUrl().contains("&t=108&"));
    }

    @Test
    public void webPagesShowTitleAndUrlAndClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleWebViewActivity.class)
                .putExtra("url", "https://bbs.nga.cn/read.php?tid=1").putExtra("title", "保底到底怎么算");
        ArticleWebViewActivity article = Robolectric.buildActivity(ArticleWebViewActivity.class, intent).setup().get();
        ActivityArticleWebViewBinding b = article.getBinding();
        assertEquals("保底到底怎么算", b.mTitleTv.getText().toString());
        // The web page loads the url extra unchanged.
        assertEquals("https://bbs.nga.cn/read.php?tid=1", shadowOf(b.mWebView).getLastLoadedUrl());
        b.mMenuBtn.performClick();
        // The menu button opens a dialog on top of the page.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // Close finishes the page.
        b.mCloseBtn.performClick();
        assertTrue(article.isFinishing());

        // the settings' terms link opens the terms page
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        ((ActivityUserSettingBinding) settings.getBinding()).mTermsLayout.performClick();
        Intent terms = next();
        // The terms row in settings must start an activity, which is then built from that Intent.
        assertNotNull(terms);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        ActivityWebViewBinding pb = page.getBinding();
        assertEquals("https://www.appsite.example/terms.html", shadowOf(pb.mWebView).getLastLoadedUrl());
        // The page title comes from R.string.user_terms.
        assertEquals(settings.getString(R.string.user_terms), pb.mTitleTv.getText().toString());
    }
}
