/*
 * Holds the identifier of the lineLength attribute, the same value that
 * R$styleable.SlackLoadingView lists at index 0.
 */
package com.welbevel.cangjingge;

public final class R$attr {
    public static int lineLength = 2130903755;

    private R$attr() {
    }
}
