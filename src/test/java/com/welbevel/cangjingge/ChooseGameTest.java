/*
 * Exercises the game chooser from the home page. The chip opens ChooseGameDialog; typing into its
 * search field filters the list, and tapping the matching row closes the loop. The test then
 * checks the chip text, the CHOSEN_GAME JSON in PREF_COMMON, the last entry in GameHistoryTable,
 * and that a newly built MainActivity shows the saved choice. The settle calls give the dialog and
 * the filtered results time to arrive.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.search.ChooseGameDialog;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.entity.search.Game;
import com.welbevel.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GameHistoryTable;

/** The game chip opens the chooser; the picked game shows on the chip and is remembered. */
@RunWith(RobolectricTestRunner.class)
public class ChooseGameTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = FreshApp.agreed();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; it returns the
     * first match in child order, or null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickingAGameChangesTheChipAndIsSaved() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        ActivityMainBinding binding = (ActivityMainBinding) activity.getBinding();

        binding.mChooseGameView.performClick();
        settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseGameDialog);
        ((EditText) dialog.findViewById(R.id.mSearchET)).setText("星穹");
        // Waits for the list to be filtered by the typed text before the rows are searched.
        settle(2000);

        TextView name = findText(dialog.getWindow().getDecorView(), "崩坏：星穹铁道");
        assertNotNull(name);
        // A game that does not match the typed text must no longer appear anywhere in the dialog.
        assertEquals(null, findText(dialog.getWindow().getDecorView(), "原神"));
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("崩坏：星穹铁道", binding.mChooseGameTV.getText().toString());
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("PREF_COMMON", 0)
                .getString("CHOSEN_GAME", "");
        // The choice is stored as Game JSON; the picked game has id 2.
        assertEquals(2, new Gson().fromJson(saved, Game.class).getId());
        List<String> recent = GameHistoryTable.INSTANCE.getGames();
        // The most recent pick is the last element of the history list.
        assertEquals(2, new Gson().fromJson(recent.get(recent.size() - 1), Game.class).getId());

        // a restart shows the saved choice again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("崩坏：星穹铁道", ((ActivityMainBinding) again.getBinding()).mChooseGameTV.getText().toString());
    }
}
