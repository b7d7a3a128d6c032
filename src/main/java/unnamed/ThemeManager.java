/*
 * Keeps the app's current light/dark theme choice, loads it once from the shared "PREF_COMMON"
 * preferences, saves changes back there and applies them through AppCompatDelegate. Both the
 * static initializer and setTheme first switch AppPrefs to that preferences file when another one
 * is active, since AppPrefs holds one current file for reads and writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public abstract class ThemeManager {

    public static ThemeMode currentTheme;

    static {
        boolean isCommon = AppPrefs.prefsName.equals("PREF_COMMON");
        ThemeMode found = null;
        if (!isCommon) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_COMMON";
        }
        // A stored value equal to no entry's key leaves found null, so the theme falls back to
        // AUTO.
        String theme = AppPrefs.sharedPreferences.getString("THEME_MODE", "");
        Iterator<ThemeMode> iterator = ThemeMode.getEntries().iterator();
        while (iterator.hasNext()) {
            ThemeMode mode = iterator.next();
            if (Objects.equals(mode.getKey(), theme)) {
                found = mode;
                break;
            }
        }
        currentTheme = found == null ? ThemeMode.AUTO : found;
    }

    public static void setTheme(ThemeMode appTheme) {
        currentTheme = appTheme;
        if (!AppPrefs.prefsName.equals("PREF_COMMON")) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_COMMON";
        }
        // Stores the theme's key under THEME_MODE, the same key the initializer reads, then
        // applies it right away.
        AppUtils.putPref(appTheme.getKey(), "THEME_MODE");
        applyTheme();
    }

    public static void applyTheme() {
        // Ordinals 0, 1 and 2 map to follow-system, always-light and always-dark night modes; any
        // other ordinal throws.
        int i = currentTheme.ordinal();
        if (i == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (i == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            if (i != 2) {
                throw new NoWhenBranchMatchedException();
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

}
