/*
 * Checks how AskMainActivity routes a question. Each test passes the question text and a game
 * given as JSON, waits until the fragment container holds something, and then asserts which
 * fragment the server's answer produced: related list, article detail, error page or a redirect to
 * login. The login case shows no fragment at all, so it waits for the activity to finish instead.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleListFragment;
import com.welbevel.cangjingge.biz.ask.AskErrorFragment;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserSession;

/** The server's answer to a question picks the page: article, related list, error or login. */
@RunWith(RobolectricTestRunner.class)
public class AskPageTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
        UserSession.saveTokens("", "");
    }

    /**
     * Package-private and static so other tests can reuse it. game_id holds a JSON object with id
     * and name, not a bare id.
     */
    static AskMainActivity ask(String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskMainActivity.class)
                .putExtra("searchText", question)
                .putExtra("game_id", "{\"id\":1,\"name\":\"原神\"}");
        return Robolectric.buildActivity(AskMainActivity.class, intent).setup().get();
    }

    /**
     * Stays null until the server's answer places a fragment, which is the condition waitFor
     * polls.
     */
    static Fragment shown(AskMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mFragmentContainer);
    }

    @Test
    public void relatedQuestionsAreListedAndATapOpensOne() throws Exception {
        AskMainActivity activity = ask("原神 开荒");
        waitFor(() -> shown(activity) != null);

        // The question text is sent unchanged as the keyword of search/recommend.
        assertEquals("原神 开荒", server.requests("GET", "search/recommend").get(0).query.get("keyword"));
        AskArticleListFragment list = (AskArticleListFragment) shown(activity);
        RecyclerView rv = list.requireView().findViewById(R.id.mQuestionRV);
        assertEquals(2, rv.getAdapter().getItemCount());
        // measure(0, 0) is UNSPECIFIED in both directions, so the list sizes to its full content;
        // without the layout call, getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        // Runs the fragment switch that the tap queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(activity) instanceof ArticleDetailFragment);
        // The tapped first row leads to a1002, not the exact-title article a1001.
        assertEquals("a1002", shown(activity).requireArguments().getString("article_id"));
    }

    @Test
    public void exactTitleOpensItsArticle() throws Exception {
        AskMainActivity activity = ask("原神抽卡保底机制");
        waitFor(() -> shown(activity) != null);

        assertTrue(shown(activity) instanceof ArticleDetailFragment);
        assertEquals("a1001", shown(activity).requireArguments().getString("article_id"));
    }

    @Test
    public void sensitiveQuestionShowsTheWarning() throws Exception {
        AskMainActivity activity = ask("原神外挂哪里买");
        waitFor(() -> shown(activity) != null);

        assertTrue(shown(activity) instanceof AskErrorFragment);
        assertEquals(activity.getString(R.string.input_text_sensitive),
                ((android.widget.TextView) shown(activity).requireView().findViewById(R.id.mTitleTv)).getText().toString());
    }

    @Test
    public void emptyOrMeaninglessQuestionShowsNoResult() throws Exception {
        // Both the empty question and one made only of question marks build a new activity and end
        // on the no-result title.
        for (String question : new String[]{"", "？？？"}) {
            AskMainActivity activity = ask(question);
            waitFor(() -> shown(activity) != null);

            assertTrue(shown(activity) instanceof AskErrorFragment);
            assertEquals(activity.getString(R.string.no_search_result),
                    ((android.widget.TextView) shown(activity).requireView().findViewById(R.id.mTitleTv)).getText().toString());
        }
    }

    @Test
    public void newQuestionNeedsLogin() throws Exception {
        AskMainActivity activity = ask("深渊螺旋满星阵容");
        // This path shows no fragment, so the wait is on isFinishing instead of shown().
        waitFor(activity::isFinishing);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
