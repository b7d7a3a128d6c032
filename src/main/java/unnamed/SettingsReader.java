/*
 * Function0 with two uses chosen by kind. Kind 0 reads the string stored under the game store's
 * key from the PREF_BIZ shared preferences, and any other kind splits the game store's current
 * value on "|" into a list of its non-blank parts. AppPrefs holds the shared preferences, the
 * editor and the file name as static state, and kind 0 switches all three to PREF_BIZ first when
 * another file is selected.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbevel.cangjingge.BaseApplication;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsReader implements Function0 {

    public final int kind;
    public final GameStore gameStore;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GameStore gameStore = this.gameStore;
                // Switch the shared preferences over to the business file if needed
                if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
                    // Preferences and editor are replaced together, so later writes through
                    // AppPrefs.editor go to the same file that is read here.
                    BaseApplication application = BaseApplication.instance;
                    SharedPreferences prefs = application.getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE);
                    AppPrefs.sharedPreferences = prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    AppPrefs.editor = prefs.edit();
                    AppPrefs.prefsName = "PREF_BIZ";
                }
                String key = gameStore.getKey();
                Intrinsics.checkNotNullParameter(key, "key");
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences != null) {
                    // A missing key returns the default given here instead of null.
                    return String.valueOf(sharedPreferences.getString(key, ""));
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            default:
                // A CopyOnWriteArrayList is used because blank parts are removed during the loop;
                // its iterator walks a snapshot and never throws ConcurrentModificationException.
                CopyOnWriteArrayList parts = new CopyOnWriteArrayList();
                // A blank value yields an empty list rather than one blank element.
                if (!StringsKt.isBlank((String) this.gameStore.value.getValue())) {
                    // Example: "a||b|" splits into a, "", b, "" and the loop below leaves [a, b].
                    parts.addAll(StringsKt.split((String) this.gameStore.value.getValue(), new String[]{"|"}, false, 0));
                    Iterator it = parts.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        String part = (String) it.next();
                        Intrinsics.checkNotNull(part);
                        if (StringsKt.isBlank(part)) {
                            parts.remove(part);
                        }
                    }
                } else {
                    parts.clear();
                }
                return parts;
        }
    }

    /**
     * kind 0 selects the preferences lookup; any other value selects the split.
     */
    public SettingsReader(GameStore gameStore, int kind) {
        this.kind = kind;
        this.gameStore = gameStore;
    }
}
