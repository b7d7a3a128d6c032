/*
 * Holds the integer identifiers of the app's drawable resources, one field per packaged drawable.
 * Code turns an identifier into a Drawable through ContextCompat.getDrawable, or hands it to calls
 * such as ImageView.setImageResource or View.setBackgroundResource, which load it themselves. The
 * identifiers are only keys: whether a drawable is a bitmap, vector, shape, layer list or state
 * list is decided by its resource file, not by anything in this class. A lookup throws
 * Resources.NotFoundException when the packaged resources hold nothing for the id.
 */
package com.welbevel.cangjingge;

/**
 * The fields are static but not final, so they are not compile-time constants: they cannot serve
 * as switch case labels or annotation values, and any assignment to one would change what every
 * later reader of that field loads.
 */
public final class R$drawable {
    public static int ic_arrow_down = 2131165342;
    public static int ic_arrow_forked_up = 2131165343;
    public static int ic_arrow_left = 2131165344;
    public static int ic_arrow_left_up = 2131165345;
    public static int ic_arrow_reload = 2131165346;
    public static int ic_arrow_right = 2131165347;
    public static int ic_arrow_right_up = 2131165348;
    public static int ic_arrow_swap = 2131165349;
    public static int ic_arrow_up = 2131165350;
    public static int ic_bilibili_up = 2131165351;
    public static int ic_bookmark = 2131165352;
    public static int ic_bookmark_check = 2131165353;
    public static int ic_chapter_point = 2131165360;
    public static int ic_check_circle = 2131165361;
    public static int ic_clear_round = 2131165363;
    public static int ic_clock_purple = 2131165365;
    public static int ic_close = 2131165366;
    public static int ic_close_round = 2131165367;
    public static int ic_comment_msg_bubble_bg = 2131165368;
    public static int ic_dice = 2131165369;
    public static int ic_face = 2131165370;
    public static int ic_file_copy = 2131165371;
    public static int ic_filter = 2131165372;
    public static int ic_game_controller = 2131165373;
    public static int ic_game_d_pad = 2131165374;
    public static int ic_game_icon_placeholder = 2131165375;
    public static int ic_history = 2131165376;
    public static int ic_home = 2131165377;
    /**
     * Same name as R$color.ic_launcher_background but a separate resource, 2131165379 here against
     * 2131034220 there, so qualifying with the wrong R class selects the other one.
     */
    public static int ic_launcher_background = 2131165379;
    /**
     * R$mipmap has a field with this same name but the id 2131623938; the two are distinct
     * resources and cannot be swapped for each other.
     */
    public static int ic_launcher_foreground = 2131165380;
    public static int ic_level_diamond = 2131165381;
    public static int ic_link = 2131165382;
    public static int ic_list_add = 2131165383;
    public static int ic_logo_icon = 2131165384;
    public static int ic_logo_text = 2131165385;
    public static int ic_logo_text_ai = 2131165386;
    public static int ic_message = 2131165390;
    public static int ic_message_24 = 2131165391;
    public static int ic_more = 2131165392;
    public static int ic_more_horizontal = 2131165393;
    public static int ic_phone = 2131165398;
    public static int ic_phone2 = 2131165399;
    public static int ic_play_arrow = 2131165400;
    public static int ic_search = 2131165401;
    public static int ic_search_stars = 2131165403;
    public static int ic_search_thin = 2131165404;
    public static int ic_sentiment_neutral = 2131165405;
    public static int ic_setting = 2131165406;
    public static int ic_share = 2131165407;
    public static int ic_shield = 2131165408;
    /**
     * R$mipmap.ic_splash (2131623941) is a different resource from this one (2131165409), despite
     * the shared name.
     */
    public static int ic_splash = 2131165409;
    public static int ic_squire_right = 2131165410;
    public static int ic_sync = 2131165411;
    public static int ic_test = 2131165412;
    public static int ic_thumb_up = 2131165413;
    public static int ic_tick = 2131165414;
    public static int ic_trash_bin = 2131165415;
    public static int ic_triangle_down = 2131165416;
    public static int ic_video_play = 2131165417;
    public static int ic_warning = 2131165418;
    public static int ic_warning_red = 2131165419;
    public static int ic_yes = 2131165420;
    public static int ic_yes_circle_green = 2131165421;
    public static int layer_list_level_progress = 2131165424;
    public static int ripple_ask_main_search_bar = 2131165576;
    public static int ripple_main_search_bar = 2131165577;
    public static int selected_article_bottom_bar_comment_pressed = 2131165578;
    public static int selector_16dp_line_dark_content_pressed = 2131165579;
    public static int selector_16dp_line_light_content_pressed = 2131165580;
    public static int selector_agree_privacy_btn = 2131165581;
    public static int selector_bg_light_item = 2131165582;
    public static int selector_common_btn_pressed = 2131165583;
    public static int selector_common_btn_radius_8_pressed = 2131165584;
    public static int selector_dialog_menu_bottom_corner = 2131165585;
    public static int selector_dialog_menu_item = 2131165586;
    public static int selector_green_bg_radius_16 = 2131165587;
    public static int selector_light_bg_radius_16_pressed = 2131165588;
    public static int selector_round_line_dark_border = 2131165589;
    public static int selector_stroke_line_light_radius_12_pressed = 2131165590;
    public static int shape_16dp_line_dark = 2131165591;
    public static int shape_16dp_line_dark_pressed = 2131165592;
    public static int shape_16dp_line_light = 2131165593;
    public static int shape_16dp_line_light_pressed = 2131165594;
    public static int shape_agree_privacy_btn = 2131165595;
    public static int shape_agree_privacy_btn_pressed = 2131165596;
    public static int shape_article_bottom_bar_comment = 2131165597;
    public static int shape_article_bottom_bar_comment_pressed = 2131165598;
    public static int shape_article_comment_corner26 = 2131165599;
    public static int shape_ask_main_search_bar = 2131165600;
    public static int shape_blue_stroke_bg = 2131165601;
    public static int shape_comment_add_accept_arrow = 2131165602;
    public static int shape_comment_correct_accept_arrow = 2131165603;
    public static int shape_common_layout_bg = 2131165604;
    public static int shape_common_layout_bg_16dp_top_corners = 2131165605;
    public static int shape_common_layout_bg_28dp_top_corners = 2131165606;
    public static int shape_common_layout_bg_38dp_top_corners = 2131165607;
    public static int shape_common_layout_bg_pressed = 2131165608;
    public static int shape_common_layout_bg_radius_16_pressed = 2131165609;
    public static int shape_common_layout_bg_radius_8 = 2131165610;
    public static int shape_common_layout_bg_radius_8_pressed = 2131165611;
    public static int shape_dark_bg_round = 2131165612;
    public static int shape_dialog_menu_bottom_corner_bg = 2131165613;
    public static int shape_dialog_menu_bottom_corner_pressed = 2131165614;
    public static int shape_divider_space = 2131165615;
    public static int shape_gray_light_bg_radius_6 = 2131165616;
    public static int shape_gray_stroke_white_bg_radius_8 = 2131165617;
    public static int shape_green_bg_radius_16 = 2131165618;
    public static int shape_green_bg_radius_16_pressed = 2131165619;
    public static int shape_id_authenticate_upload_image_bg = 2131165620;
    public static int shape_input_bg_radius_26 = 2131165621;
    public static int shape_light_bg_color = 2131165622;
    public static int shape_light_bg_radius_16 = 2131165623;
    public static int shape_line_dark_stroke_radius_12 = 2131165624;
    public static int shape_line_dark_stroke_radius_24 = 2131165625;
    public static int shape_main_color_stroke_bg_radius_12 = 2131165626;
    public static int shape_main_search_bar = 2131165627;
    public static int shape_public_test_version_bg = 2131165628;
    public static int shape_red_stroke_white_bg_radius_8 = 2131165629;
    public static int shape_round_line_dark_border = 2131165630;
    public static int shape_round_line_dark_border_pressed = 2131165631;
    public static int shape_round_line_light_border = 2131165632;
    public static int shape_stroke_light_pressed_bg_radius_12 = 2131165633;
    public static int shape_stroke_light_white_bg_radius_12 = 2131165634;
    public static int shape_user_profile_game_filter_bar = 2131165635;
    public static int shape_user_profile_header_card = 2131165636;
    public static int shape_white_12_round = 2131165637;

    /**
     * The private constructor means nothing outside this class can create an instance; the class
     * exists only to carry its static fields.
     */
    private R$drawable() {
    }
}
