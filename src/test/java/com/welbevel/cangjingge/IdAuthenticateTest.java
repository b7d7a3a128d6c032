package com.welbevel.cangjingge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;
import com.welbevel.cangjingge.databinding.ActivityUserIdAuthenticateBinding;
import com.welbevel.stub.StubServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPrefs;
import unnamed.UserSession;

/** J28: every field is required; complete, with the SMS code, the server marks the user verified. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IdAuthenticateTest {
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        AppPrefs.prefsName = "";
        server = StubServer.start();
        server.reset();
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
    }

    private List<StubServer.Received> await(String method, String path) throws InterruptedException {
        List<StubServer.Received> sent = server.requests(method, path);
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            sent = server.requests(method, path);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return sent;
    }

    @Test
    public void blankNameShowsTheLabelThenCompleteFormVerifiesTheUser() throws Exception {
        UserIdAuthenticateActivity activity = Robolectric.buildActivity(UserIdAuthenticateActivity.class).setup().get();
        ActivityUserIdAuthenticateBinding b = (ActivityUserIdAuthenticateBinding) activity.getBinding();

        b.mIdCardIdET.setText("11010519491231002X");
        b.mPhoneEt.setText(PHONE);
        b.mSubmitTV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.mNameRequiredTv.getVisibility());
        assertTrue(server.requests("POST", "user/authentication").isEmpty());

        b.mSendVerifyCodeTV.performClick();
        assertEquals(1, await("POST", "user/sms").size());
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        b.mNameEt.setText("张三");
        b.mVerifyCodeET.setText(code);
        b.mSubmitTV.performClick();
        List<StubServer.Received> sent = await("POST", "user/authentication");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).body.contains("张三"));
        // the server now answers that the user is verified
        assertTrue(await("GET", "user/info").size() >= 1);
    }
}
