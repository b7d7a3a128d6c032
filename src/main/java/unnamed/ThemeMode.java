/*
 * Each theme choice carries a storage key and a label string resource. getEntries gives one fixed,
 * read-only list of all values in declaration order.
 */
package unnamed;

import com.welbevel.cangjingge.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App theme choice, saved under THEME_MODE by its key. ThemeManager maps the ordinal: follow the
 * system, light, dark.
 */
public enum ThemeMode {
    AUTO("auto", R.string.theme_auto), LIGHT("light", R.string.theme_light), DARK("dark", R.string.theme_dark);

    /**
     * Built once, because values() copies its array on every call; the wrapper rejects changes.
     */
    private static final List<ThemeMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    private final String key;
    private final int labelRes;

    ThemeMode(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public static List<ThemeMode> getEntries() {
        return ENTRIES;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Resolved on each call, so the label follows the current locale.
     */
    public final String getLabel() {
        return ResourceUtils.getString(labelRes);
    }
}
