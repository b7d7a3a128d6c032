/*
 * Maps drawable resource names to the integer ids that Android's resource APIs take, with one
 * public static int per drawable, so callers can pass something like R$drawable.ps_ic_back to a
 * lookup instead of a name string. The class holds data only and has no logic. Its fields are not
 * final, so Java does not inline them into calling code, and each read gets the field's value at
 * that moment. This also means these values cannot serve as switch case labels, because those need
 * compile-time constants; compare them with if/else instead. The 171 fields are sorted by name,
 * and their ids rise strictly in that same order.
 */
package spa.lyh.cn.chooser;

/**
 * The class is final and its constructor is private, so it works only as a namespace of static
 * fields: it cannot be subclassed from outside, and no outside code can create an instance.
 */
public final class R$drawable {
  /**
   * Each value uses Android's packed resource id layout: the top byte is the package id, the next
   * byte is the type id, and the low 16 bits are the entry index. Here, 0x7f07003d splits into
   * package 0x7f, which Android gives the app's own package, type 0x07, and entry 0x003d, which is
   * 61. Every field in this class shares the 0x7f07 prefix, so they all belong to one resource
   * type.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f07003d;

  public static int abc_action_bar_item_background_material = 0x7f07003e;

  public static int abc_btn_borderless_material = 0x7f07003f;

  public static int abc_btn_check_material = 0x7f070040;

  public static int abc_btn_check_material_anim = 0x7f070041;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f070042;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f070043;

  public static int abc_btn_colored_material = 0x7f070044;

  public static int abc_btn_default_mtrl_shape = 0x7f070045;

  public static int abc_btn_radio_material = 0x7f070046;

  public static int abc_btn_radio_material_anim = 0x7f070047;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070048;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070049;

  /**
   * Within the abc_ prefix, the entries run from 0x3d on this first line to 0x8b with no skips, so
   * those 79 fields take 79 consecutive ids. That only holds inside this run; the notes below show
   * where the sequence breaks.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f07004a;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f07004b;

  public static int abc_cab_background_internal_bg = 0x7f07004c;

  public static int abc_cab_background_top_material = 0x7f07004d;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f07004e;

  public static int abc_control_background_material = 0x7f07004f;

  public static int abc_dialog_material_background = 0x7f070050;

  public static int abc_edit_text_material = 0x7f070051;

  public static int abc_ic_ab_back_material = 0x7f070052;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f070053;

  public static int abc_ic_clear_material = 0x7f070054;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070055;

  public static int abc_ic_go_search_api_material = 0x7f070056;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070057;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070058;

  public static int abc_ic_menu_overflow_material = 0x7f070059;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07005a;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f07005b;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f07005c;

  public static int abc_ic_search_api_material = 0x7f07005d;

  public static int abc_ic_voice_search_api_material = 0x7f07005e;

  public static int abc_item_background_holo_dark = 0x7f07005f;

  public static int abc_item_background_holo_light = 0x7f070060;

  public static int abc_list_divider_material = 0x7f070061;

  public static int abc_list_divider_mtrl_alpha = 0x7f070062;

  public static int abc_list_focused_holo = 0x7f070063;

  public static int abc_list_longpressed_holo = 0x7f070064;

  public static int abc_list_pressed_holo_dark = 0x7f070065;

  public static int abc_list_pressed_holo_light = 0x7f070066;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f070067;

  public static int abc_list_selector_background_transition_holo_light = 0x7f070068;

  public static int abc_list_selector_disabled_holo_dark = 0x7f070069;

  public static int abc_list_selector_disabled_holo_light = 0x7f07006a;

  public static int abc_list_selector_holo_dark = 0x7f07006b;

  public static int abc_list_selector_holo_light = 0x7f07006c;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07006d;

  public static int abc_popup_background_mtrl_mult = 0x7f07006e;

  public static int abc_ratingbar_indicator_material = 0x7f07006f;

  public static int abc_ratingbar_material = 0x7f070070;

  public static int abc_ratingbar_small_material = 0x7f070071;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f070072;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070073;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070074;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f070075;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f070076;

  public static int abc_seekbar_thumb_material = 0x7f070077;

  public static int abc_seekbar_tick_mark_material = 0x7f070078;

  public static int abc_seekbar_track_material = 0x7f070079;

  public static int abc_spinner_mtrl_am_alpha = 0x7f07007a;

  public static int abc_spinner_textfield_background_material = 0x7f07007b;

  public static int abc_star_black_48dp = 0x7f07007c;

  public static int abc_star_half_black_48dp = 0x7f07007d;

  public static int abc_switch_thumb_material = 0x7f07007e;

  public static int abc_switch_track_mtrl_alpha = 0x7f07007f;

  public static int abc_tab_indicator_material = 0x7f070080;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f070081;

  public static int abc_text_cursor_material = 0x7f070082;

  public static int abc_text_select_handle_left_mtrl = 0x7f070083;

  public static int abc_text_select_handle_middle_mtrl = 0x7f070084;

  public static int abc_text_select_handle_right_mtrl = 0x7f070085;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f070086;

  public static int abc_textfield_default_mtrl_alpha = 0x7f070087;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070088;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070089;

  public static int abc_textfield_search_material = 0x7f07008a;

  /**
   * This is the last entry of the contiguous abc_ run. Entry 0x8b is 139 in decimal, and 139 minus
   * 61 plus one gives the 79 fields.
   */
  public static int abc_vector_test = 0x7f07008b;

  /**
   * The numbering jumps here from 0x8b to 0x8e, so no field in this class holds 0x8c or 0x8d.
   * Never compute one id from another by adding an offset or counting fields between names; always
   * read the named field.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f07008e;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008f;

  public static int btn_checkbox_unchecked_mtrl = 0x7f070090;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070091;

  public static int btn_radio_off_mtrl = 0x7f070092;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f070093;

  public static int btn_radio_on_mtrl = 0x7f070094;

  /**
   * The btn_ group fills 0x8e to 0x95, which is eight ids for the eight fields from the first btn_
   * line to this one.
   */
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f070095;

  /**
   * There is another gap before this field: 0x96 through 0xa9 are skipped, which is 20 values, and
   * the ic_ group then runs contiguously from 0xaa to 0xaf.
   */
  public static int ic_call_answer = 0x7f0700aa;

  public static int ic_call_answer_low = 0x7f0700ab;

  public static int ic_call_answer_video = 0x7f0700ac;

  public static int ic_call_answer_video_low = 0x7f0700ad;

  public static int ic_call_decline = 0x7f0700ae;

  public static int ic_call_decline_low = 0x7f0700af;

  /**
   * The ids jump from 0xaf to 0x138 here, skipping 0x88, or 136, values. From here through
   * notify_panel_notification_icon_bg, 13 fields fill 0x138 to 0x144 without a break.
   */
  public static int notification_action_background = 0x7f070138;

  public static int notification_bg = 0x7f070139;

  public static int notification_bg_low = 0x7f07013a;

  public static int notification_bg_low_normal = 0x7f07013b;

  public static int notification_bg_low_pressed = 0x7f07013c;

  public static int notification_bg_normal = 0x7f07013d;

  public static int notification_bg_normal_pressed = 0x7f07013e;

  public static int notification_icon_background = 0x7f07013f;

  public static int notification_oversize_large_icon_bg = 0x7f070140;

  public static int notification_template_icon_bg = 0x7f070141;

  public static int notification_template_icon_low_bg = 0x7f070142;

  public static int notification_tile_bg = 0x7f070143;

  public static int notify_panel_notification_icon_bg = 0x7f070144;

  /**
   * The ps_ group begins at 0x14a after a gap of five ids, 0x145 to 0x149. It then runs unbroken
   * to ps_view_press at 0x187, which is 62 consecutive ids for the 62 ps_ fields.
   */
  public static int ps_album_bg = 0x7f07014a;

  public static int ps_anim_progress = 0x7f07014b;

  public static int ps_audio_placeholder = 0x7f07014c;

  public static int ps_btn_left_bottom_selector = 0x7f07014d;

  public static int ps_btn_left_normal = 0x7f07014e;

  public static int ps_btn_left_select = 0x7f07014f;

  public static int ps_btn_right_bottom_selector = 0x7f070150;

  public static int ps_btn_right_normal = 0x7f070151;

  public static int ps_btn_right_select = 0x7f070152;

  public static int ps_btn_selector = 0x7f070153;

  public static int ps_cancel_default_bg = 0x7f070154;

  public static int ps_checkbox_selector = 0x7f070155;

  public static int ps_default_num_oval_normal = 0x7f070156;

  public static int ps_default_num_oval_selected = 0x7f070157;

  public static int ps_default_num_selector = 0x7f070158;

  public static int ps_dialog_loading_bg = 0x7f070159;

  public static int ps_dialog_shadow = 0x7f07015a;

  public static int ps_gif_tag = 0x7f07015b;

  public static int ps_ic_audio = 0x7f07015c;

  public static int ps_ic_audio_placeholder = 0x7f07015d;

  public static int ps_ic_audio_play = 0x7f07015e;

  public static int ps_ic_audio_play_cover = 0x7f07015f;

  public static int ps_ic_audio_stop = 0x7f070160;

  public static int ps_ic_back = 0x7f070161;

  public static int ps_ic_black_back = 0x7f070162;

  public static int ps_ic_camera = 0x7f070163;

  public static int ps_ic_default_arrow = 0x7f070164;

  public static int ps_ic_delete = 0x7f070165;

  public static int ps_ic_editor = 0x7f070166;

  public static int ps_ic_fast_play = 0x7f070167;

  public static int ps_ic_grey_arrow = 0x7f070168;

  public static int ps_ic_no_data = 0x7f070169;

  public static int ps_ic_normal = 0x7f07016a;

  public static int ps_ic_normal_back = 0x7f07016b;

  public static int ps_ic_placeholder = 0x7f07016c;

  public static int ps_ic_preview_selected = 0x7f07016d;

  public static int ps_ic_progress = 0x7f07016e;

  public static int ps_ic_seek_bar_thumb = 0x7f07016f;

  public static int ps_ic_selected = 0x7f070170;

  public static int ps_ic_shadow_bg = 0x7f070171;

  public static int ps_ic_slow_audio = 0x7f070172;

  /**
   * Like every field here, this one is public and not final, so any code that can see the class
   * could assign it. Every read, including this one, sees whatever value the field holds at that
   * moment rather than a copy fixed when the calling code was compiled.
   */
  public static int ps_ic_trans_1px = 0x7f070173;

  public static int ps_ic_video = 0x7f070174;

  public static int ps_ic_video_play = 0x7f070175;

  public static int ps_image_placeholder = 0x7f070176;

  public static int ps_item_select_bg = 0x7f070177;

  public static int ps_layer_progress = 0x7f070178;

  public static int ps_num_oval = 0x7f070179;

  public static int ps_orange_oval = 0x7f07017a;

  public static int ps_original_checkbox = 0x7f07017b;

  public static int ps_original_wechat_normal = 0x7f07017c;

  public static int ps_original_wechat_selected = 0x7f07017d;

  public static int ps_preview_checkbox_selector = 0x7f07017e;

  public static int ps_preview_gallery_bg = 0x7f07017f;

  public static int ps_preview_gallery_frame = 0x7f070180;

  public static int ps_seek_bar_thumb_normal = 0x7f070181;

  public static int ps_seek_bar_thumb_pressed = 0x7f070182;

  public static int ps_select_complete_bg = 0x7f070183;

  public static int ps_select_complete_normal_bg = 0x7f070184;

  public static int ps_transparent_space = 0x7f070185;

  public static int ps_view_normal = 0x7f070186;

  /**
   * This is the highest id in the ps_ run: 0x187 minus 0x14a plus one is 0x3e, which equals the 62
   * fields in the group.
   */
  public static int ps_view_press = 0x7f070187;

  /**
   * The ids jump from 0x187 to 0x1c6 here, skipping 62 values, and the three remaining fields take
   * 0x1c6, 0x1c7 and 0x1c8 in order.
   */
  public static int test_level_drawable = 0x7f0701c6;

  public static int tooltip_frame_dark = 0x7f0701c7;

  /**
   * This is the largest id in the class. Code that scans or range-checks these ids should treat
   * 0x7f07003d to 0x7f0701c8 as bounds only, because the gaps noted above mean many values inside
   * that range match no field.
   */
  public static int tooltip_frame_light = 0x7f0701c8;

  /**
   * Nothing inside the class calls this constructor, so no instance ever exists, and every field
   * is reached through the class name alone.
   */
  private R$drawable() {}
}
