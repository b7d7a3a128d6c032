/*
 * Robolectric tests of the ask page's article view against a local stub server. The first test
 * opens a stored article by id and checks the title, game, rendered markdown and source cards. The
 * other tests give the page a question and a game, so the article is generated from a server event
 * stream. They cover success, an HTTP 503, and an error carried inside the stream. setUp gives
 * each test fresh app state from FreshApp.agreed and saves a token pair that the streaming request
 * must carry.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.AskPageTest.shown;
import static com.welbevel.cangjingge.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.base.util.markdown.CitationSpan;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.biz.ask.AskErrorFragment;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.databinding.FragmentArticleDetailBinding;
import com.welbevel.stub.StubServer;

import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.image.AsyncDrawableSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserSession;

/** Reading a stored article with its source cards, and generating one from the server's event stream. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
        // The stream test checks that this saved access token arrives as the Authorization header.
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
    }

    /**
     * Casts whatever fragment is shown now, which fails unless it is the article fragment, so
     * callers wait for it first.
     */
    private static FragmentArticleDetailBinding page(AskMainActivity activity) {
        return ((ArticleDetailFragment) shown(activity)).getBinding();
    }

    @Test
    public void storedArticleShowsTitleGameAndRenderedMarkdown() throws Exception {
        // article_id opens a stored article, and searchText supplies the title that the assertion
        // below expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskMainActivity.class)
                .putExtra("article_id", "a1001").putExtra("searchText", "原神抽卡保底机制");
        AskMainActivity activity = Robolectric.buildActivity(AskMainActivity.class, intent).setup().get();
        // Polls until the fragment shows body text and the comment list has been requested, which
        // means loading has gone past the article itself.
        waitFor(() -> shown(activity) != null && page(activity).mContentTV.length() > 0
                && !server.requests("GET", "comment/list").isEmpty());

        // The opened id must reach the server as the "id" query of history/detail.
        assertEquals("a1001", server.requests("GET", "history/detail").get(0).query.get("id"));
        FragmentArticleDetailBinding b = page(activity);
        assertEquals("原神抽卡保底机制", b.mTitleTV.getText().toString());
        assertEquals("原神", b.gameNameTV.getText().toString());
        String body = b.mContentTV.getText().toString();
        // markdown is rendered: no "##" or "**" left, the text and the numbered list are there
        assertTrue(body, body.contains("角色活动祈愿 90 抽必出五星角色"));
        // No raw '##' or '**' may be left, which proves the markdown was parsed rather than shown
        // as text.
        assertFalse(body, body.contains("##") || body.contains("**"));
        assertTrue(body, body.contains("攒够 180 抽"));
        Spanned spans = (Spanned) b.mContentTV.getText();
        // Each span type must occur at least once, so headings, bold text, images and citations
        // were each turned into spans.
        for (Class<?> kind : new Class<?>[]{HeadingSpan.class, StrongEmphasisSpan.class,
                AsyncDrawableSpan.class, CitationSpan.class}) {
            assertTrue(kind.getSimpleName(), spans.getSpans(0, spans.length(), kind).length > 0);
        }
        // The stored article has exactly one forum source card.
        assertEquals(1, b.mForumRV.getAdapter().getItemCount());
        for (RecyclerView list : new RecyclerView[]{b.mVideoRV, b.mStrategyRV, b.mForumRV}) {
            assertFirstCardInside(list);
        }
        // The first video card shows its uploader name.
        TextView upName = b.mVideoRV.getChildAt(0).findViewById(R.id.upNameTV);
        assertEquals(View.VISIBLE, upName.getVisibility());
        assertEquals("提瓦特攻略组", upName.getText().toString());

        // two '@' that enclose no citation stay in the text
        ((ArticleDetailFragment) shown(activity)).renderMarkdown("反馈请写信到 a@b.com 或 c@d.com");
        // trim ignores whitespace that rendering adds at either end; the rest of the text must
        // come back unchanged.
        assertEquals("反馈请写信到 a@b.com 或 c@d.com", b.mContentTV.getText().toString().trim());
    }

    /** The list's first source card is drawn inside the list, with a width. */
    static void assertFirstCardInside(RecyclerView list) {
        // Only the first child is checked; a list that laid out no card gives null here and fails
        // the test.
        View card = list.getChildAt(0);
        // The failure message reads like "12..300 in 0..320": the card's left and right edges,
        // then the list's width.
        String where = card.getLeft() + ".." + card.getRight() + " in 0.." + list.getWidth();
        assertTrue(where, card.getWidth() > 0 && card.getLeft() >= 0 && card.getRight() <= list.getWidth());
    }

    /**
     * The extras give a question and a game as JSON but no article_id, and the tests below expect
     * a new article to be generated.
     */
    private AskMainActivity generate(String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskMainActivity.class)
                .putExtra("searchText", question).putExtra("game_id", "{\"id\":1,\"name\":\"原神\"}");
        return Robolectric.buildActivity(AskMainActivity.class, intent).setup().get();
    }

    @Test
    public void newQuestionStreamsIntoASavedArticle() throws Exception {
        AskMainActivity activity = generate("深渊螺旋满星阵容");
        // Waits until the fragment's arguments switch to the article detail type, which means an
        // article id came back from the stream.
        waitFor(() -> shown(activity) != null
                && "detail_type_article".equals(shown(activity).requireArguments().getString("detail_type")));

        // The first POST to the streaming path must carry the saved token and the question.
        StubServer.Received sent = server.requests("POST", "search/generate/sse").get(0);
        assertEquals("seed-token-u1", sent.headers.get("Authorization"));
        assertTrue(sent.body.contains("深渊螺旋满星阵容"));
        // The new id must be non-empty and also be held in the fragment's articleId field.
        String id = shown(activity).requireArguments().getString("article_id");
        assertFalse(id.isEmpty());
        assertEquals(id, ((ArticleDetailFragment) shown(activity)).articleId);
        assertTrue(page(activity).mContentTV.length() > 0);
        assertEquals("深渊螺旋满星阵容", page(activity).mTitleTV.getText().toString());
        // the stream's end lets the source cards be opened again
        waitFor(() -> !((ArticleDetailFragment) shown(activity)).isGenerating);
        assertFalse(((ArticleDetailFragment) shown(activity)).isGenerating);
    }

    @Test
    public void failedStreamShowsTheErrorPage() throws Exception {
        // busyOnce makes the stub refuse only the next streaming POST; the error page title is
        // expected to start with its 503 status.
        server.busyOnce("POST", "search/generate/sse");
        AskMainActivity activity = generate("深渊螺旋满星阵容");
        waitFor(() -> shown(activity) instanceof AskErrorFragment);

        assertTrue(shown(activity) instanceof AskErrorFragment);
        assertTrue(((TextView) shown(activity).requireView().findViewById(R.id.mTitleTv)).getText().toString().startsWith("503"));
    }

    @Test
    public void streamErrorShowsTheErrorPage() throws Exception {
        AskMainActivity activity = generate("深渊螺旋满星阵容");
        waitFor(() -> shown(activity) != null
                && "detail_type_article".equals(shown(activity).requireArguments().getString("detail_type")));
        // "recreate" of an article the server no longer has: the stream only brings an error
        ((AskArticleViewModel) activity.getViewModel()).regenerateArticleId.setValue("a9999");
        waitFor(() -> shown(activity) instanceof AskErrorFragment);

        assertTrue(shown(activity) instanceof AskErrorFragment);
        // The error page shows the message from inside the stream rather than a status code.
        assertEquals("文章不存在", ((android.widget.TextView) shown(activity).requireView()
                .findViewById(R.id.mTitleTv)).getText().toString());
    }
}
