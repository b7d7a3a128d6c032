/*
 * Maps color resource names to integer identifiers. Each field is a lookup key into the packaged
 * resources, and it becomes an actual ARGB color only through calls such as ContextCompat.getColor
 * or Resources.getColor, which resolve it against the current Context and theme.
 */
package com.welbevel.cangjingge;

public final class R$color {
    /**
     * These values are identifiers, not colors: passing bg_basic straight to an API that takes a
     * color int, such as TextView.setTextColor(int), would use 2131034145 as the ARGB value
     * instead of the defined color.
     */
    public static int bg_basic = 2131034145;
    public static int bg_height_minus_1 = 2131034146;
    public static int bg_height_minus_2 = 2131034147;
    public static int bg_height_plus_1 = 2131034148;
    public static int bg_height_plus_2 = 2131034149;
    public static int black = 2131034150;
    public static int colorAccent = 2131034165;
    public static int colorPrimary = 2131034166;
    public static int contentBackgroundColor = 2131034167;
    public static int contentBackgroundColor2 = 2131034168;
    public static int gray_23 = 2131034215;
    public static int gray_2c = 2131034216;
    public static int gray_ee = 2131034217;
    /**
     * Shares its name with R$drawable.ic_launcher_background but is a different resource with a
     * different id, 2131034220 here against 2131165379 there, so the class prefix decides which
     * one is loaded.
     */
    public static int ic_launcher_background = 2131034220;
    public static int light_black_night_white = 2131034221;
    public static int light_white_night_black = 2131034222;
    public static int lineDark = 2131034223;
    public static int lineLight = 2131034224;
    public static int mainBackgroundColor = 2131034660;
    public static int red = 2131034945;
    public static int skeleton_mask = 2131034952;
    public static int skeleton_shimmer = 2131034953;
    public static int text_black = 2131034960;
    public static int text_deep = 2131034961;
    public static int text_light = 2131034962;
    public static int text_medium = 2131034963;
    public static int theme_black = 2131034964;
    public static int theme_blue = 2131034965;
    public static int theme_green = 2131034966;
    public static int theme_main = 2131034967;
    public static int theme_purple = 2131034968;
    public static int theme_yellow = 2131034969;
    public static int white = 2131035000;
    public static int white87 = 2131035001;

    private R$color() {
    }
}
