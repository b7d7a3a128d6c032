/*
 * LoginActivity runs against the StubServer through its LoginState steps: phone input, code
 * verification and, for a new number, nickname. Each test types into the binding's included
 * layouts, clicks, then uses awaitRequest or idleUntil so the app's background calls reach the
 * server and their answers run on the main looper before any assertion. UserSession holds the
 * tokens and user info that the flow writes and the assertions read. Toasts are read with
 * ShadowToast, and the sixty-second resend countdown is driven by moving the main looper's clock.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.awaitRequest;
import static com.welbevel.cangjingge.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.databinding.ActivityLoginBinding;
import com.welbevel.stub.StubServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginState;
import unnamed.UserSession;

/** Log in or sign up with phone and SMS code; the tokens are kept and the user's info loaded. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
        // UserSession is reached statically, so tokens from an earlier test in the same JVM would
        // survive. Blanking them makes every test start logged out.
        UserSession.saveTokens("", "");
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // from the home screen's login text
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding h = (ActivityMainBinding) home.getBinding();
        // The visible login text shows that no user is logged in when the test starts.
        assertEquals(View.VISIBLE, h.mLoginTV.getVisibility());
        h.mLoginOrUserLayout.performClick();
        // The Intent the home screen started is reused to build LoginActivity, so the page gets
        // whatever extras the home screen put in.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ActivityLoginBinding b = activity.binding;

        // switch to login mode, then phone, terms and send
        b.includePhoneInput.mLoginOrSignUpTv.performClick();
        b.includePhoneInput.phoneInput.setText(PHONE);
        b.includePhoneInput.agreementCheckBox.setChecked(true);
        b.includePhoneInput.mSignInBtn.performClick();
        assertEquals(1, awaitRequest(server, "POST", "user/sms").size());
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        b.includeCodeVerify.mBackgroundEt.setText(code);
        b.includeCodeVerify.mVerifyBtn.performClick();
        // in login mode the code goes to the password login, which also takes a fresh SMS code
        List<StubServer.Received> logins = awaitRequest(server, "POST", "user/login/password");
        assertEquals(1, logins.size());
        // Only the phone is checked in the body, so the test does not depend on the body's exact
        // format.
        assertTrue(logins.get(0).body.contains(PHONE));
        // After the login answer the app loads the user's info; this waits for that GET.
        assertFalse(awaitRequest(server, "GET", "user/info").isEmpty());
        // the answer is applied on the main thread once it arrives
        idleUntil(() -> UserSession.userInfo.getNickname() != null);
        assertFalse(UserSession.token.isEmpty());
        assertEquals("旅行者小派", UserSession.userInfo.getNickname());
        // The home activity, still alive behind the login page, swaps its login text for the
        // avatar once the session has a user.
        assertEquals(View.GONE, h.mLoginTV.getVisibility());
        assertEquals(View.VISIBLE, h.mAvatarIV.getVisibility());
    }

    /** A login page that has asked the server for an SMS code to phone, with the terms agreed. */
    private LoginActivity codeSentTo(String phone) throws InterruptedException {
        // Built without an Intent, so the page opens on its own, not from the home screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.includePhoneInput.phoneInput.setText(phone);
        activity.binding.includePhoneInput.agreementCheckBox.setChecked(true);
        activity.binding.includePhoneInput.mSignInBtn.performClick();
        // This returns once the SMS request was received; the page may still be moving to
        // CODE_VERIFY, which callers wait for when they need it.
        awaitRequest(server, "POST", "user/sms");
        return activity;
    }

    @Test
    public void newPhoneSignsUpAndMayChangeTheRandomNickname() throws Exception {
        String phone = "13900139000";
        LoginActivity activity = codeSentTo(phone);
        ActivityLoginBinding b = activity.binding;
        String code = server.smsCode(phone);

        // a wrong code: the server's message shows and the code panel stays
        b.includeCodeVerify.mBackgroundEt.setText(code.equals("000000") ? "111111" : "000000");
        b.includeCodeVerify.mVerifyBtn.performClick();
        // The request arrives first; the toast with the server's message comes only after the
        // answer is handled, hence the separate wait.
        awaitRequest(server, "POST", "user/login/password");
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginState.CODE_VERIFY, activity.state);
        assertEquals(View.VISIBLE, b.includeCodeVerify.getRoot().getVisibility());

        b.includeCodeVerify.mBackgroundEt.setText(code);
        b.includeCodeVerify.mVerifyBtn.performClick();
        // For an unknown phone the right code leads to sign-up and the NICKNAME step instead of
        // closing the page.
        idleUntil(() -> activity.state == LoginState.NICKNAME);
        assertEquals(View.VISIBLE, b.includeNickname.getRoot().getVisibility());
        String offered = b.includeNickname.mNicknameEt.getText().toString();
        assertFalse(offered.isEmpty());
        List<StubServer.Received> signUps = server.requests("POST", "user/login");
        // The prefilled nickname must equal the nickname query of the latest user/login request,
        // so the name on screen is the one the account got.
        assertEquals(offered, signUps.get(signUps.size() - 1).query.get("nickname"));

        b.includeNickname.mNicknameEt.setText("改过的昵称");
        b.includeNickname.mEnterAppBtn.performClick();
        // Entering the app with an edited name sends it to user/nickname in the query, and only
        // then does the page finish.
        assertEquals("改过的昵称", awaitRequest(server, "POST", "user/nickname").get(0).query.get("nickname"));
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("改过的昵称", UserSession.userInfo.getNickname());
    }

    @Test
    public void getCodeNeedsTheAgreementAndAPhone() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = activity.binding;
        b.includePhoneInput.phoneInput.setText(PHONE);
        // The agreement box is left unchecked, so sending must stop with the please_agree_terms
        // toast.
        b.includePhoneInput.mSignInBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_agree_terms), ShadowToast.getTextOfLatestToast());

        b.includePhoneInput.agreementCheckBox.setChecked(true);
        // A phone of only spaces counts as invalid even with the terms agreed.
        b.includePhoneInput.phoneInput.setText("  ");
        b.includePhoneInput.mSignInBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.invalid_phone), ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server, and the page never left PHONE_INPUT.
        assertTrue(server.requests("POST", "user/sms").isEmpty());
        assertEquals(LoginState.PHONE_INPUT, activity.state);
    }

    @Test
    public void anotherCodeWaitsForTheSixtySecondCountdown() throws Exception {
        LoginActivity activity = codeSentTo(PHONE);
        ActivityLoginBinding b = activity.binding;
        // The resend button belongs to the code panel, so the test waits until the page is in
        // CODE_VERIFY.
        idleUntil(() -> activity.state == LoginState.CODE_VERIFY);

        // After 10 s of looper time, 60 − 10 = 50 seconds are left, which the toast must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        b.includeCodeVerify.mResendBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.code_wait_seconds, 50), ShadowToast.getTextOfLatestToast());
        // The real sleep gives any request sent on another thread time to reach the server before
        // the count is read.
        Thread.sleep(500);
        assertEquals(1, server.requests("POST", "user/sms").size());

        // Fifty more one-second steps bring the elapsed time to 10 + 50 = 60 s, the end of the
        // countdown.
        for (int s = 0; s < 50; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.includeCodeVerify.mResendBtn.performClick();
        // With the countdown over, the same button now sends a second SMS request.
        idleUntil(() -> server.requests("POST", "user/sms").size() >= 2);
        assertEquals(2, server.requests("POST", "user/sms").size());
    }
}
