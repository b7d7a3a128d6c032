/*
 * Subclasses name a table and a version. The two lazies read PREF_BIZ through SettingsReader on
 * first access, and add changes the cached list in place before saving it.
 */
package unnamed;

import android.content.Context;
import com.welbevel.cangjingge.BaseApplication;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A list of strings kept in PREF_BIZ under getKey(), stored as one value joined with "|". The raw
 * value and the list are read once, on first use; later changes go to the list and are written
 * back by add().
 */
public abstract class GameStore {
    // Raw stored value (SettingsReader kind 0)
    public final Lazy value = LazyKt.lazy(new SettingsReader(this, 0));

    // The parsed list (SettingsReader kind 1), oldest entry first
    public final Lazy games = LazyKt.lazy(new SettingsReader(this, 1));

    public abstract int getVersion();

    public abstract String getTableName();

    /**
     * The preference key: table name and version, so a new version starts from an empty list.
     */
    public final String getKey() {
        // Table "history" at version 2 gives the key "history_2".
        return getTableName() + "_" + getVersion();
    }

    public final List<String> getGames() {
        // The cast assumes SettingsReader kind 1 yields a mutable List<String>, which add relies
        // on.
        return (List<String>) games.getValue();
    }

    /**
     * Appends the entry and writes the whole list back to PREF_BIZ.
     */
    public final void add(String entry) {
        List<String> list = getGames();
        list.add(entry);
        // The shared AppPrefs may point at another preferences file; it is switched to PREF_BIZ
        // first and left there after the write.
        if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
            AppPrefs.sharedPreferences = BaseApplication.instance.getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE);
            AppPrefs.editor = AppPrefs.sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_BIZ";
        }
        // The list ["a", "b"] is saved as "a|b"; the value lazy is not refreshed and keeps the
        // string it first read.
        AppUtils.putPrefString(getKey(), String.join("|", list));
    }
}
