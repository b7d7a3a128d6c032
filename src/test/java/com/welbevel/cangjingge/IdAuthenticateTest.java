/*
 * The ID verification flow starts from the user profile screen: its auth view starts
 * UserIdAuthenticateActivity, which is then built from that same Intent. The first submit leaves
 * the name out, and the test expects the name-required label and no authentication request. Then
 * it asks for an SMS code, reads that code from the StubServer, fills in the name and code, and
 * submits again. After the server accepts, the verification page finishes and the profile, still
 * alive, shows the verified label.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.waitFor;
import static com.welbevel.cangjingge.MainLooper.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;
import com.welbevel.cangjingge.databinding.ActivityUserIdAuthenticateBinding;
import com.welbevel.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** Every field is required; complete, with the SMS code, the server marks the user verified. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IdAuthenticateTest {
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FreshApp.server();
        FreshApp.loggedIn();
    }

    @Test
    public void blankNameShowsTheLabelThenCompleteFormVerifiesTheUser() throws Exception {
        UserProfileTabActivity profile = Robolectric.buildActivity(UserProfileTabActivity.class).setup().get();
        profile.getBinding().mIdAuthView.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserIdAuthenticateActivity.class.getName(), next.getComponent().getClassName());
        UserIdAuthenticateActivity activity = Robolectric.buildActivity(UserIdAuthenticateActivity.class, next).setup().get();
        ActivityUserIdAuthenticateBinding b = (ActivityUserIdAuthenticateBinding) activity.getBinding();

        b.mIdCardIdET.setText("11010519491231002X");
        b.mPhoneEt.setText(PHONE);
        b.mSubmitTV.performClick();
        // idle() runs whatever the submit posted to the main looper before the label's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.mNameRequiredTv.getVisibility());
        // No user/authentication request shows that the blank name stopped the submit before any
        // network call.
        assertTrue(server.requests("POST", "user/authentication").isEmpty());

        // the code button counts down while the SMS goes out
        b.mSendVerifyCodeTV.performClick();
        // awaitRequest returns once the SMS request has reached the server, and exactly one must
        // have been sent.
        assertEquals(1, awaitRequest(server, "POST", "user/sms").size());
        assertFalse(b.mSendVerifyCodeTV.isEnabled());
        // The code is read from what the server issued for this phone, so the test never needs to
        // know its value.
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        b.mNameEt.setText("张三");
        b.mVerifyCodeET.setText(code);
        b.mSubmitTV.performClick();
        List<StubServer.Received> sent = awaitRequest(server, "POST", "user/authentication");
        assertEquals(1, sent.size());
        // the user info is fetched again; the page closes and the profile label reads verified
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The profile was created before the verification, so its label must have been updated by
        // this flow and not by a fresh start.
        assertEquals(profile.getString(R.string.id_authenticated), profile.getBinding().mIdAuthTV.getText().toString());
    }
}
