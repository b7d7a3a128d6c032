/*
 * Function1 that finds the ThemeMode whose label equals the chosen string and passes it to
 * ThemeManager.setTheme.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Option-list callback; kind 2 gets the chosen theme label and applies that theme.
 */
public final class SimpleCallback implements Function1 {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Labels come from resources, so only a label in the current locale matches.
        String label = (String) value;
        // A label matching no mode changes nothing; invoke does the same for every kind.
        for (ThemeMode mode : ThemeMode.getEntries()) {
            if (mode.getLabel().equals(label)) {
                ThemeManager.setTheme(mode);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
