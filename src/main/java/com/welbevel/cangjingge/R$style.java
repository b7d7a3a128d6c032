/*
 * Holds identifiers of style and theme resources. They are applied through Activity.setTheme,
 * which must run before setContentView for inflated views to pick the theme up, or through
 * constructors that accept a theme id.
 */
package com.welbevel.cangjingge;

public final class R$style {
    public static int BottomSheetDialog = 2131886379;
    public static int BottomSheetDialogWithEdit = 2131886380;
    public static int MainCheckBox = 2131886398;
    public static int RoundTopBottomSheetDialogTheme = 2131886441;
    public static int RoundedCorner28Style = 2131886442;
    public static int Theme_App = 2131886647;
    public static int Theme_App_Starting = 2131886648;

    private R$style() {
    }
}
