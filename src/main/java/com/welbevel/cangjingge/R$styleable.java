/*
 * Lists the attribute ids that one custom view reads, and gives each attribute's index in that
 * list.
 */
package com.welbevel.cangjingge;

public final class R$styleable {
    public static int[] SlackLoadingView = {2130903755};
    /**
     * Index into SlackLoadingView: obtainStyledAttributes(attrs, SlackLoadingView) returns a
     * TypedArray whose element 0 holds the value of attribute 2130903755, which is
     * R$attr.lineLength, so this index must stay in line with the array's order.
     */
    public static int SlackLoadingView_lineLength = 0;

    private R$styleable() {
    }
}
