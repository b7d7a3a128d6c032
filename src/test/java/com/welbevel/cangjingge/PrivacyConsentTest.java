/*
 * MainActivity starts with no stored consent, and the test works with the dialog it shows, found
 * through ShadowDialog. Agree must hide the dialog and set AGREE_PRIVACY in PREF_BIZ, after which
 * a second MainActivity adds no dialog. Disagree must finish the activity and call System.exit,
 * which a temporary SecurityManager turns into an exception so the test can record the status.
 * agreed() reads the flag straight from shared preferences.
 */
package com.welbevel.cangjingge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.security.Permission;

import com.welbevel.cangjingge.biz.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy consent dialog on the first start; Agree is remembered, Disagree ends the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Before
    public void setUp() {
        // Agreeing loads the home screen's trending questions from the stand-in server.
        FreshApp.server();
    }

    private static boolean agreed() {
        // A missing key reads as false, that is, not agreed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREF_BIZ", 0)
                .getBoolean("AGREE_PRIVACY", false);
    }

    @Test
    public void agreeIsStoredAndTheNextStartShowsNoDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // the terms and the policy words are links
        TextView content = dialog.findViewById(R.id.mContentTV);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable ranges, the first covering the whole privacy_agree_content_term
        // string.
        assertEquals(2, links.length);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_agree_content_term),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        dialog.findViewById(R.id.mAgreeBtn).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(agreed());

        // Counting shown dialogs before and after the second start proves that no new dialog
        // appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeFinishesTheActivityAndEndsTheProcess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // System.exit is turned into an exception here, so the test JVM survives it.
        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // The empty checkPermission overrides let every other check pass, so only the exit is
        // refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.mDisagreeBtn).performClick();
            // Reached only if the click returns normally, that is, if System.exit was never
            // called.
            fail("Disagree should end the process");
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // The previous manager is put back even when an assertion fails, so later code in this
            // JVM runs without the refusing manager.
            System.setSecurityManager(previous);
        }

        assertEquals(0, exitStatus[0]);
        assertTrue(activity.isFinishing());
        // Disagreeing must leave the consent flag unset.
        assertFalse(agreed());
    }
}
