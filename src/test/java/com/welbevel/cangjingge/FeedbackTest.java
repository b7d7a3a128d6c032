/*
 * Submits the feedback form twice. With content but no e-mail, the required label shows and
 * nothing is sent; with both fields filled, the form posts to feedback, shows a success toast and
 * finishes the activity. The request is sent on a background thread, so the helper first waits for
 * the server to record it and then runs the main looper until the page closes.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.idleUntil;
import static com.welbevel.cangjingge.MainLooper.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welbevel.cangjingge.biz.user.FeedbackActivity;
import com.welbevel.cangjingge.databinding.ActivityFeedbackBinding;
import com.welbevel.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** Feedback needs content and e-mail; filled in, it reaches the server and the page closes. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FeedbackTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.server();
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
    }

    private List<StubServer.Received> awaitFeedback(FeedbackActivity activity) throws InterruptedException {
        // The order matters: the request must be recorded before the reply can be handled on the
        // main looper, and returning before then would make the isFinishing check fail.
        List<StubServer.Received> sent = awaitRequest(server, "POST", "feedback");
        // the answer comes back on the main thread: wait until the page closes
        idleUntil(activity::isFinishing);
        return sent;
    }

    @Test
    public void emptyEmailShowsTheRequiredLabelThenFilledInReachesTheServer() throws Exception {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity activity = controller.get();
        ActivityFeedbackBinding b = (ActivityFeedbackBinding) activity.getBinding();

        b.mContentET.setText("搜索结果里的图片加载不出来");
        b.mSubmitTV.performClick();
        // Validation needs no request, so idling the looper is enough for the label to show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.mEmailRequiredTv.getVisibility());
        assertTrue(server.requests("POST", "feedback").isEmpty());

        b.mEmailEt.setText("player@example.com");
        b.mSubmitTV.performClick();
        List<StubServer.Received> sent = awaitFeedback(activity);
        assertEquals(1, sent.size());
        // Both the content and the e-mail must appear in the JSON body sent.
        assertTrue(sent.get(0).body.contains("搜索结果里的图片加载不出来"));
        assertTrue(sent.get(0).body.contains("player@example.com"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }
}
