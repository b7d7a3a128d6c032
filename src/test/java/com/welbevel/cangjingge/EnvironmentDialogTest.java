/*
 * Checks the environment dialog. A long-press on the home test button shows the base URL, access
 * token and refresh token taken from UserSession. Choosing the test radio button then stores
 * APP_ENV in PREF_COMMON and starts MainActivity again. No server is started, because only prefs
 * and dialog text are checked.
 */
package com.welbevel.cangjingge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.UserSession;

/** Long-press of the home test button shows the session; choosing "test" stores APP_ENV and restarts home. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EnvironmentDialogTest {
    @Before
    public void setUp() {
        AppPrefs.prefsName = "";
        // The dialog echoes these tokens, so they are saved before the activity is built.
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
    }

    @Test
    public void dialogShowsTheSessionAndSwitchingStoresTheEnvironment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) activity.getBinding()).mTestBtn.performLongClick();
        // Runs the main looper so the long-press handler's dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the label prefix is asserted; the URL after it is not checked.
        assertTrue(((TextView) dialog.findViewById(R.id.mBaseUrlTv)).getText().toString().startsWith("BASE URL："));
        assertEquals("token：seed-token-u1", ((TextView) dialog.findViewById(R.id.mTokenTv)).getText().toString());
        assertEquals("RefreshToken：seed-refresh-u1", ((TextView) dialog.findViewById(R.id.mRefreshTokenTv)).getText().toString());

        dialog.findViewById(R.id.mTestEnvRb).performClick();
        // Reading through getAll and String.valueOf accepts whatever type the value was stored as,
        // as long as it prints as 1.
        assertEquals("1", String.valueOf(RuntimeEnvironment.getApplication().getSharedPreferences("PREF_COMMON", 0).getAll().get("APP_ENV")));
        // The restart shows up as a new start of MainActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
