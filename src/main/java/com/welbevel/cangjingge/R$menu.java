/*
 * Holds the identifier of one menu resource, which MenuInflater.inflate expands into a Menu.
 */
package com.welbevel.cangjingge;

public final class R$menu {
    public static int menu_write_comment_type = 2131558400;

    private R$menu() {
    }
}
