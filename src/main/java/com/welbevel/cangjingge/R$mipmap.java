/*
 * Identifiers of mipmap resources, loaded like drawables through ContextCompat.getDrawable or
 * setImageResource.
 */
package com.welbevel.cangjingge;

public final class R$mipmap {
    public static int bg_user_profile = 2131623936;
    public static int ic_launcher = 2131623937;
    /**
     * This is not the same resource as R$drawable.ic_launcher_foreground (2131165380); the class
     * prefix picks which one is loaded.
     */
    public static int ic_launcher_foreground = 2131623938;
    public static int ic_launcher_round = 2131623939;
    public static int ic_search_trending = 2131623940;
    public static int ic_splash = 2131623941;
    public static int img_avatar_default = 2131623942;
    public static int img_empty_person = 2131623943;
    public static int img_empty_person_2 = 2131623944;
    public static int img_feedback_person = 2131623945;
    public static int img_splash_logo = 2131623946;

    private R$mipmap() {
    }
}
