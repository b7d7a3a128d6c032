/*
 * Turns a DynamicScheme into a Material dynamic color taken from colors. The fixed kind picks the
 * role: kinds 0 to 9 return one fixed role each and ignore the scheme, and any other kind calls
 * highestSurface with the scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Resolves one of several dynamic colors for a scheme, chosen by {@code kind}.
 */
public final class MaterialColorFunction implements Function {
    public final int kind;
    public final MaterialDynamicColors colors;

    public MaterialColorFunction(MaterialDynamicColors colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object object) {
        // The cast runs for every kind, so a non-scheme argument throws ClassCastException even
        // when the scheme goes unused; null passes.
        DynamicScheme dynamicScheme = (DynamicScheme) object;
        switch (kind) {
            case 0:
                return colors.primary();
            case 1:
                return colors.primaryContainer();
            case 2:
                return colors.secondary();
            case 3:
                return colors.secondaryContainer();
            case 4:
                return colors.tertiary();
            case 5:
                return colors.tertiaryContainer();
            case 6:
                return colors.error();
            case 7:
                return colors.errorContainer();
            case 8:
                return colors.inverseSurface();
            case 9:
                return colors.surfaceVariant();
            default:
                // Taken for negative kinds and for kinds of 10 or more, for example 12.
                return colors.highestSurface(dynamicScheme);
        }
    }
}
