package com.welbevel.cangjingge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.databinding.ActivityLoginBinding;
import com.welbevel.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPrefs;
import unnamed.UserSession;

/** J19: log in with phone and SMS code; the tokens are kept and the user's info loaded. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        AppPrefs.prefsName = "";
        server = StubServer.start();
        server.reset();
        UserSession.saveTokens("", "");
    }

    private List<StubServer.Received> await(String method, String path) throws InterruptedException {
        List<StubServer.Received> sent = server.requests(method, path);
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sent = server.requests(method, path);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = activity.binding;

        // switch to login mode, then phone, terms and send
        b.includePhoneInput.mLoginOrSignUpTv.performClick();
        b.includePhoneInput.phoneInput.setText(PHONE);
        b.includePhoneInput.agreementCheckBox.setChecked(true);
        b.includePhoneInput.mSignInBtn.performClick();
        assertEquals(1, await("POST", "user/sms").size());
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        b.includeCodeVerify.mBackgroundEt.setText(code);
        b.includeCodeVerify.mVerifyBtn.performClick();
        // in login mode the code goes to the password login, which also takes a fresh SMS code
        List<StubServer.Received> logins = await("POST", "user/login/password");
        assertEquals(1, logins.size());
        assertTrue(logins.get(0).body.contains(PHONE));
        assertFalse(await("GET", "user/info").isEmpty());
        // the answer is applied on the main thread once it arrives
        for (int i = 0; i < 100 && UserSession.userInfo.getNickname() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(UserSession.token.isEmpty());
        assertEquals("旅行者小派", UserSession.userInfo.getNickname());
    }
}
