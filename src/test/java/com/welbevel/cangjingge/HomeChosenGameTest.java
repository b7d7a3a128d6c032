/*
 * MainActivity fills its game chip from shared preferences it reads at start. Each test writes a
 * raw string under PREF_COMMON/CHOSEN_GAME, builds and sets up the activity, then reads the chip's
 * text through the binding. A Game serialized with Gson shows its name, and a string that cannot
 * be parsed leaves the all-games label.
 */
package com.welbevel.cangjingge;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.databinding.ActivityMainBinding;
import com.welbevel.cangjingge.entity.search.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;

/** The home screen's game chip shows the game stored under PREF_COMMON/CHOSEN_GAME. */
@RunWith(RobolectricTestRunner.class)
public class HomeChosenGameTest {

    @Before
    public void setUp() {
        // AppPrefs is static and outlives the previous test's application: make it reopen its file.
        AppPrefs.prefsName = "";
    }

    private static void storeChosenGame(String value) {
        // commit() returns only after the write, so the value is in place before setup() runs the
        // activity's onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_COMMON", 0).edit()
                .putString("CHOSEN_GAME", value).commit();
    }

    private static String chipText(MainActivity activity) {
        // getBinding() is cast to ActivityMainBinding to reach mChooseGameTV, and the chip's
        // CharSequence is turned into a String so it compares with assertEquals.
        return ((ActivityMainBinding) activity.getBinding()).mChooseGameTV.getText().toString();
    }

    @Test
    public void storedGameShowsOnTheChip() {
        storeChosenGame(new Gson().toJson(new Game(7, "原神", "")));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("原神", chipText(activity));
    }

    @Test
    public void unparsableStoredGameLeavesAllGames() {
        // Malformed JSON must not stop the activity during setup(); the chip falls back to
        // R.string.all_games.
        storeChosenGame("{not a game");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(activity.getString(R.string.all_games), chipText(activity));
    }
}
