/*
 * MainActivity runs against the StubServer returned by FreshApp.agreed, where consent is already
 * given. The test waits on the main looper until the trending container holds rows, then checks
 * both the request the app sent and the rows built from the answer. The first row's click is
 * followed to the Intent it starts for AskMainActivity, whose extras carry the question title, its
 * article id and the game as Gson JSON.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.entity.search.Game;
import com.welbevel.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the consent the home screen lists the server's trending questions; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class HomeTrendingTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The server is kept so the test can read back what the app requested.
        server = FreshApp.agreed();
    }

    @Test
    public void trendingRowsComeFromTheServerAndOpenTheAskPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout container = ((ActivityMainBinding) activity.getBinding()).mTrendingContainer;
        // Rows are added only after the network answer is handled on the main thread, so the
        // looper must run. idleUntil stops trying after about 5 s, and the count assertion then
        // fails instead of hanging.
        idleUntil(() -> container.getChildCount() > 0);

        // The query asks for a page size of 4, which matches the four rows expected below.
        assertEquals("4", server.requests("GET", "search/trending").get(0).query.get("pageSize"));
        assertEquals(4, container.getChildCount());
        View row = container.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.titleTV)).getText().toString();
        // the seed's most liked and commented question comes first
        assertEquals("原神抽卡保底机制", title);

        row.performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AskMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("searchText"));
        assertEquals("a1001", intent.getStringExtra("article_id"));
        // The "game_id" extra holds a whole Game as JSON rather than a number, so it is parsed
        // back with Gson to check id 1 and the name.
        Game game = new Gson().fromJson(intent.getStringExtra("game_id"), Game.class);
        assertEquals(1, game.getId());
        assertEquals("原神", game.getName());
    }
}
