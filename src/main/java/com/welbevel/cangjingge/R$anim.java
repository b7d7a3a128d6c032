/*
 * Holds integer identifiers for the app's animation resources.
 */
package com.welbevel.cangjingge;

public final class R$anim {
    public static int slide_in_left = 2130772032;
    public static int slide_out_right = 2130772034;

    private R$anim() {
    }
}
