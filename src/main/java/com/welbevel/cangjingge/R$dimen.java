/*
 * Identifiers of dimension resources; Resources.getDimensionPixelSize converts each one to pixels
 * for the current screen density.
 */
package com.welbevel.cangjingge;

public final class R$dimen {
    public static int article_detail_horizontal_padding = 2131099731;
    public static int article_dialog_horizontal_padding = 2131099732;

    private R$dimen() {
    }
}
