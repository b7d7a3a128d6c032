/*
 * Holds integer identifiers for the app's string resources. Context.getString or
 * Resources.getString resolves an identifier to text for the device's current locale and
 * configuration, and getString(int, Object...) also fills in any format specifiers that the stored
 * string contains. A TextView can take an identifier directly through setText(int). Because every
 * field is a plain int, concatenating one into text gives the number, not the string: "" + cancel
 * yields "2131820611".
 */
package com.welbevel.cangjingge;

/**
 * Any lookup throws Resources.NotFoundException when the packaged resources have no string for the
 * id. The fields are not final, so they cannot be used as switch case labels.
 */
public final class R$string {
    public static int account_deleted = 2131820571;
    public static int add_by_user = 2131820572;
    public static int add_collection = 2131820573;
    public static int add_collection_success = 2131820574;
    public static int agree_and_continue = 2131820575;
    public static int ai_generated_content_info = 2131820576;
    public static int alert = 2131820577;
    public static int all = 2131820578;
    public static int all_games = 2131820579;
    public static int already_have_account = 2131820580;
    public static int already_in_collection = 2131820581;
    public static int app_name = 2131820583;
    public static int app_slogan = 2131820584;
    public static int apply_for_permission = 2131820586;
    public static int article_add = 2131820587;
    public static int article_correction = 2131820588;
    public static int article_detail = 2131820589;
    public static int article_latest_time = 2131820590;
    public static int article_loading_from = 2131820591;
    public static int avatar = 2131820592;
    public static int camera_request_hint = 2131820610;
    public static int cancel = 2131820611;
    public static int cancel_collection = 2131820612;
    public static int cancel_collection_success = 2131820613;
    public static int chat_by_user = 2131820617;
    public static int choose_game = 2131820618;
    public static int code_sent_to_phone = 2131820620;
    public static int code_wait_seconds = 2131820621;
    public static int collapse_chapter = 2131820622;
    public static int comment = 2131820623;
    public static int comment_accepted = 2131820624;
    public static int comment_add = 2131820625;
    public static int comment_chat = 2131820626;
    public static int comment_correction = 2131820627;
    public static int comment_count_prefix_num = 2131820628;
    public static int comment_count_suffix_num = 2131820629;
    public static int comment_reply = 2131820630;
    public static int confirm = 2131820631;
    public static int confirm_delete = 2131820632;
    public static int copied = 2131820633;
    public static int copy_full_content = 2131820634;
    public static int copy_link = 2131820635;
    public static int correction_by_user = 2131820636;
    public static int create_account = 2131820637;
    public static int delete_account = 2131820638;
    public static int delete_account_btn = 2131820639;
    public static int delete_account_desc = 2131820640;
    public static int delete_comment = 2131820641;
    public static int delete_comment_desc = 2131820642;
    public static int delete_search_history = 2131820643;
    public static int delete_search_history_desc = 2131820644;
    public static int delete_success = 2131820645;
    public static int deny_permission_hint = 2131820646;
    public static int describe_your_problem = 2131820647;
    public static int disagree = 2131820648;
    public static int enter_app = 2131820649;
    public static int expand_chapter = 2131820652;
    public static int expand_more_comments = 2131820653;
    public static int expert_guide = 2131820654;
    public static int feedback = 2131820658;
    public static int feedback_subtitle = 2131820659;
    public static int feedback_title = 2131820660;
    public static int found_relative_articles_template = 2131820661;
    public static int game_video = 2131820662;
    public static int generate_new_article = 2131820663;
    public static int get_random_nickname = 2131820664;
    public static int get_verify_code = 2131820665;
    public static int have_no_account = 2131820666;
    public static int i_want_add = 2131820668;
    public static int i_want_chat = 2131820669;
    public static int i_want_correction = 2131820670;
    public static int i_want_to_comment = 2131820671;
    public static int id_authenticate_success = 2131820673;
    public static int id_authenticated = 2131820674;
    public static int id_authentication = 2131820675;
    public static int id_card_number = 2131820676;
    public static int input_must_not_empty = 2131820677;
    public static int input_report_content = 2131820678;
    public static int input_text_sensitive = 2131820679;
    public static int input_verify_code = 2131820680;
    public static int input_your_email = 2131820681;
    public static int input_your_text = 2131820682;
    public static int invalid_phone = 2131820683;
    public static int leak_canary_display_activity_label = 2131820685;
    public static int like_count = 2131820686;
    public static int login = 2131820687;
    public static int login_state_expired = 2131820688;
    public static int login_title = 2131820689;
    public static int logout = 2131820690;
    public static int my_collection = 2131820791;
    public static int my_comments = 2131820792;
    public static int my_search_history = 2131820793;
    public static int new_code_has_send_phone = 2131820794;
    public static int no_content = 2131820795;
    public static int no_search_result = 2131820796;
    public static int no_video_chapters = 2131820797;
    public static int open_with_browser = 2131820798;
    public static int or = 2131820799;
    public static int phone = 2131820812;
    public static int phone_number = 2131820813;
    public static int player_communication = 2131820814;
    public static int please_agree_terms = 2131820815;
    public static int preference_setting = 2131820816;
    public static int privacy_agree_content = 2131820817;
    public static int privacy_agree_content_privacy = 2131820818;
    public static int privacy_agree_content_term = 2131820819;
    public static int privacy_agree_title = 2131820820;
    public static int privacy_policy = 2131820821;
    public static int public_test_version = 2131820898;
    public static int real_name = 2131820899;
    public static int recent_games = 2131820900;
    public static int recreate = 2131820901;
    public static int relative_questions = 2131820902;
    public static int rename_username_input_hint = 2131820903;
    public static int reply_comment = 2131820904;
    public static int report = 2131820905;
    public static int report_problem = 2131820906;
    public static int report_problem_success = 2131820907;
    public static int report_problem_title1 = 2131820908;
    public static int report_problem_title2 = 2131820909;
    public static int resend_code = 2131820910;
    public static int search = 2131820911;
    public static int search_guide = 2131820912;
    public static int search_result = 2131820914;
    public static int search_trending = 2131820915;
    public static int select_from_gallery = 2131820919;
    public static int select_local_pic_request_hint = 2131820920;
    public static int send_email_to = 2131820921;
    public static int sentence_cite_source = 2131820922;
    public static int set_nickname = 2131820923;
    public static int setting = 2131820924;
    public static int share = 2131820925;
    public static int sign_in_privacy_info = 2131820928;
    public static int sign_up = 2131820929;
    public static int sms_code_second = 2131820930;
    public static int source = 2131820931;
    public static int submit = 2131820933;
    public static int submit_success = 2131820934;
    public static int take_photo = 2131820935;
    public static int take_photo_2 = 2131820936;
    public static int terms_and_policy = 2131820937;
    public static int theme_auto = 2131820938;
    public static int theme_dark = 2131820939;
    public static int theme_light = 2131820940;
    public static int theme_setting = 2131820941;
    public static int this_field_is_required = 2131820942;
    public static int user_level = 2131820953;
    public static int user_liked_count = 2131820954;
    public static int user_terms = 2131820955;
    public static int username = 2131820956;
    public static int verify = 2131820957;
    public static int verify_code = 2131820958;
    public static int video_jump = 2131820959;
    public static int your_name = 2131820960;
    public static int your_phone = 2131820961;

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * meant to be used.
     */
    private R$string() {
    }
}
