/*
 * Holds identifiers of layout resources. Activity.setContentView or LayoutInflater.inflate turns
 * one into a view tree, and the R$id values then find views inside that tree.
 */
package com.welbevel.cangjingge;

/**
 * These are layout keys, not view ids: once a layout is inflated, findViewById with an id that its
 * file does not declare returns null. Passing a layout id to findViewById, or a view id to
 * inflate, does not work either.
 */
public final class R$layout {
    public static int activity_article_image = 2131427356;
    public static int activity_article_web_view = 2131427357;
    public static int activity_ask_main = 2131427358;
    public static int activity_bilibili_video_player = 2131427359;
    public static int activity_feedback = 2131427360;
    public static int activity_login = 2131427361;
    public static int activity_main = 2131427362;
    public static int activity_report_problem = 2131427363;
    public static int activity_user_id_authenticate = 2131427364;
    public static int activity_user_profile_tab = 2131427365;
    public static int activity_user_setting = 2131427366;
    public static int activity_web_view = 2131427367;
    public static int dialog_agree_privacy = 2131427385;
    public static int dialog_article_about_source = 2131427386;
    public static int dialog_article_comment_list = 2131427387;
    public static int dialog_article_main_menu = 2131427388;
    public static int dialog_article_write_comment = 2131427389;
    public static int dialog_choose_game = 2131427390;
    public static int dialog_comment_edit = 2131427391;
    public static int dialog_environment = 2131427392;
    public static int dialog_menu_choose = 2131427393;
    public static int dialog_search_article = 2131427394;
    public static int dialog_sentence_cite_source = 2131427395;
    public static int fragment_article_detail = 2131427396;
    public static int fragment_ask_article_list = 2131427397;
    public static int fragment_ask_error = 2131427398;
    public static int fragment_user_profile_articles = 2131427399;
    public static int fragment_user_profile_comments = 2131427400;
    public static int item_article_comment = 2131427403;
    public static int item_article_comment_reply = 2131427404;
    public static int item_article_forum_post = 2131427405;
    public static int item_article_relative_question = 2131427406;
    public static int item_article_search_history = 2131427407;
    public static int item_article_search_suggest = 2131427408;
    public static int item_article_video = 2131427409;
    public static int item_ask_question_article = 2131427410;
    public static int item_choose_game_list = 2131427411;
    public static int item_main_trending = 2131427412;
    public static int item_menu_cancel = 2131427413;
    public static int item_menu_choose = 2131427414;
    public static int item_user_profile_comment = 2131427415;
    public static int item_video_chapter_section = 2131427416;
    public static int item_video_chapter_sub_section = 2131427417;
    public static int layout_article_skeleton = 2131427418;
    public static int layout_code_verify = 2131427419;
    public static int layout_empty_view = 2131427420;
    public static int layout_game_search_section_header = 2131427421;
    public static int layout_login_set_nickname = 2131427422;
    public static int layout_login_sign_up = 2131427423;
    public static int view_load_more = 2131427541;
    public static int view_loading = 2131427542;

    /**
     * The private constructor means the class is never instantiated; callers read only its static
     * fields.
     */
    private R$layout() {
    }
}
