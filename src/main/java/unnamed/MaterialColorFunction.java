package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Resolves one of several dynamic colors for a scheme, chosen by {@code kind}.
 */
public final class MaterialColorFunction implements Function {
    /**
     * Chooses the color to resolve: 0 to 9 each map to one fixed MaterialDynamicColors call, and
     * any other value falls back to highestSurface.
     */
    public final int kind;
    public final MaterialDynamicColors colors;

    public MaterialColorFunction(MaterialDynamicColors colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object object) {
        // Any argument that is not a DynamicScheme throws ClassCastException here.
        DynamicScheme dynamicScheme = (DynamicScheme) object;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.q1(colors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.v1(colors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.h(colors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.J1(colors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.A0(colors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.f1(colors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.s0(colors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.a(colors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.f(colors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.y0(colors, dynamicScheme);
            // Negative kinds and kinds above 9 all land here.
            default:
                return colors.highestSurface(dynamicScheme);
        }
    }
}
