/*
 * Builds int tables indexed by enum ordinal for DataSource, ImageView.ScaleType and Scale, mapping
 * chosen constants to small case numbers. Ordinals that are not listed stay 0. Each store is
 * guarded by a NoSuchFieldError catch, so a constant missing at run time leaves its slot 0 and
 * does not fail class initialisation.
 */
package unnamed;

import coil.decode.DataSource;
import coil.size.Scale;

import android.widget.ImageView;

// Ordinal lookup tables used by enum switch statements.
public abstract class ScaleTypeSwitchMap {
    /**
     * The ImageView.ScaleType table: FIT_START, FIT_CENTER, FIT_END
     * and CENTER_INSIDE map to 1 through 4, and every other scale type maps to 0.
     */
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // The first four DataSource ordinals get 1 to 4.
        int[] sourceMap = new int[DataSource.values().length];
        try {
            sourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is sized from values(), so every ordinal at run time is a valid index.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMap;
        // The first two Scale ordinals get 1 and 2.
        int[] scaleMap = new int[Scale.values().length];
        try {
            scaleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
