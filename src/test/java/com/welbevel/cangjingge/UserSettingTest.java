/*
 * Robolectric tests of the settings screen against the stub server, each starting from
 * FreshApp.agreed and a logged-in session. Opening the screen is kept out of setUp so a test can
 * first build the profile or home screen whose reaction it checks. Each change is verified where
 * it lands: the stub's request log, shared preferences, AppCompatDelegate's night mode and the
 * session, while log-out and account deletion end in the same check of the home screen they start.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.idleUntil;
import static com.welbevel.cangjingge.MainLooper.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.databinding.ActivityUserSettingBinding;
import com.welbevel.stub.StubServer;

import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.ThemeManager;
import unnamed.UserSession;

/** Nickname, theme, log out and delete account, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UserSettingTest {
    private StubServer server;
    private UserSettingActivity activity;
    private ActivityUserSettingBinding b;

    @Before
    public void setUp() throws Exception {
        server = FreshApp.agreed();
        FreshApp.loggedIn();
    }

    private void openSettings() {
        activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        b = (ActivityUserSettingBinding) activity.getBinding();
    }

    /** The home screen that the log-out opened shows the login text again. */
    private void assertHomeRestartedLoggedOut() {
        // The intent the settings activity started last must open MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK set, tested by masking its flags.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A MainActivity built from that very intent stands for the home screen that opens next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        TextView login = ((ActivityMainBinding) main.getBinding()).mLoginTV;
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(main.getString(R.string.login), login.getText().toString());
        // The token is stored as an empty string, not removed: a removed key would return the null
        // default and fail this.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE).getString("USER_TOKEN", null));
    }

    @Test
    public void renamedNicknameReachesTheServerAndShowsOnSettingsAndProfile() throws Exception {
        // The profile is built before settings and stays open, so its label can change only by
        // hearing of the rename.
        UserProfileTabActivity profile = Robolectric.buildActivity(UserProfileTabActivity.class).setup().get();
        openSettings();
        b.mUsernameLayout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.mCommentEt);
        // The sheet opens with the current name; the new one has spaces around it, and the server
        // must get it trimmed as the nickname query parameter.
        assertEquals("旅行者小派", input.getText().toString());
        input.setText("  璃月旅人 ");
        sheet.findViewById(R.id.mSendBtn).performClick();

        assertEquals("璃月旅人", awaitRequest(server, "POST", "user/nickname").get(0).query.get("nickname"));
        idleUntil(() -> "璃月旅人".contentEquals(b.mUsernameTV.getText()));
        assertEquals("璃月旅人", b.mUsernameTV.getText().toString());
        assertEquals("璃月旅人", profile.getBinding().mUsernameTV.getText().toString());
    }

    @Test
    public void darkThemeAppliesAndIsReadAgainAtTheNextStart() throws Exception {
        openSettings();
        b.mThemeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.mTypeList);
        // The type list is laid out by hand so findItem has rows to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        findItem(list, activity.getString(R.string.theme_dark)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", RuntimeEnvironment.getApplication().getSharedPreferences("PREF_COMMON", Context.MODE_PRIVATE).getString("THEME_MODE", null));

        // next start: a fresh ThemeManager (its statics load again) applies what was stored
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppPrefs.prefsName = "";
        ClassLoader app = ThemeManager.class.getClassLoader();
        byte[] code;
        // The class bytes come from the app loader's resources; getResourceAsStream gives null if
        // they are not there.
        try (InputStream in = app.getResourceAsStream("unnamed/ThemeManager.class")) {
            code = in.readAllBytes();
        }
        // The child loader defines the class itself instead of delegating, so the result is a
        // second class apart from ThemeManager; it is reached only by reflection, since a cast to
        // ThemeManager would fail.
        Class<?> fresh = new ClassLoader(app) {
            Class<?> define() {
                return defineClass("unnamed.ThemeManager", code, 0, code.length);
            }
        }.define();
        // applyTheme is static, hence the null receiver; night mode was reset to follow-system
        // first, so only the stored value can make it YES again.
        fresh.getMethod("applyTheme").invoke(null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void logOutClearsTheSessionAndHomeShowsTheLoginText() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeLogin = ((ActivityMainBinding) home.getBinding()).mLoginTV;
        // While logged in, home hides the login text.
        assertEquals(View.GONE, homeLogin.getVisibility());
        openSettings();
        b.mLogoutBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both tokens end as empty strings; a null one would throw here.
        assertTrue(UserSession.token.isEmpty());
        assertTrue(UserSession.refreshToken.isEmpty());
        // the open home screen hears the LogoutEvent
        assertEquals(View.VISIBLE, homeLogin.getVisibility());
        assertHomeRestartedLoggedOut();
    }

    @Test
    public void deletedAccountIsGoneFromTheServerThenLoggedOut() throws Exception {
        openSettings();
        b.mDeleteAccountTv.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Nothing is sent until the dialog is confirmed.
        assertTrue(server.requests("DELETE", "user").isEmpty());
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();

        List<StubServer.Received> deleted = awaitRequest(server, "DELETE", "user");
        assertEquals(1, deleted.size());
        // The Authorization header carries the seed token as it is, with nothing in front.
        assertEquals("seed-token-u1", deleted.get(0).headers.get("Authorization"));
        // Only the logged-out state is awaited; the toast is read right after, as the last one
        // shown.
        idleUntil(() -> !UserSession.isLoggedIn());
        assertEquals(activity.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        assertHomeRestartedLoggedOut();
    }

    /** The row of a type-list dialog whose label reads text. */
    static View findItem(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView label = child.findViewById(R.id.mTypeTv);
            if (label != null && text.contentEquals(label.getText())) {
                return child;
            }
        }
        return null;
    }
}
