/*
 * Holds integer identifiers for drawable resources as public static final int fields, one per
 * name, for other code to pass wherever a drawable id is expected. The class has no behaviour of
 * its own: callers read the fields directly, and the private constructor keeps it from being
 * instantiated. Most fields are compile-time constants, so their values are copied into calling
 * classes when those classes compile. Four are assigned in the static initializer instead, so they
 * are read from this class at run time, after class initialization has run.
 */
package com.mitevia.xsview;

/**
 * Marked final and given only static members, so nothing can subclass it and every lookup is a
 * plain static field read. Fields are listed with their names sorted as strings, and the values
 * rise in that same order, which lets a maintainer check a new entry against its neighbours.
 */
public final class R$drawable {
    /**
     * Every value here shares the upper sixteen bits 0x7f07, and only the lower sixteen vary.
     * Because the top byte is 0x7f, each value stays below 0x80000000, so every id in this class
     * is a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    /**
     * The step from 0x7f070044 on the line above to 0x7f070047 here shows that the values are not
     * contiguous. An id must therefore be read from its own field and never derived from another
     * by adding an offset.
     */
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    public static final int autofill_inline_suggestion_chip_background = 0x7f070059;
    public static final int avd_hide_password = 0x7f07005a;
    public static final int avd_show_password = 0x7f07005b;
    public static final int banner_indicator_normal = 0x7f07005e;
    public static final int banner_indicator_selected = 0x7f07005f;
    public static final int bg_ea3325_23 = 0x7f07006b;
    public static final int bg_f2f2f2_23 = 0x7f07006d;
    public static final int bg_stroke_ea3325_r23 = 0x7f07007e;
    public static final int bg_titlebar_f4f4f4 = 0x7f07007f;
    public static final int bottom_radius_3_bg = 0x7f070084;
    public static final int brvah_sample_footer_loading = 0x7f070085;
    public static final int brvah_sample_footer_loading_progress = 0x7f070086;
    public static final int btn_checkbox_checked_mtrl = 0x7f070089;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008a;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07008b;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008c;
    public static final int btn_radio_off_mtrl = 0x7f070094;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070095;
    public static final int btn_radio_on_mtrl = 0x7f070096;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070097;
    public static final int comm_titlebar_bg = 0x7f0700b3;
    public static final int design_bottom_navigation_item_background = 0x7f0700db;
    public static final int design_fab_background = 0x7f0700dc;
    public static final int design_ic_visibility = 0x7f0700dd;
    public static final int design_ic_visibility_off = 0x7f0700de;
    public static final int design_password_eye = 0x7f0700df;
    public static final int design_snackbar_background = 0x7f0700e0;
    public static final int home_banner_indicator_normal = 0x7f0700f4;
    public static final int home_banner_indicator_selected = 0x7f0700f5;
    public static final int ic_calendar_black_24dp = 0x7f0700fb;
    public static final int ic_checkbox = 0x7f0700fc;
    public static final int ic_checkbox_checked = 0x7f0700fd;
    public static final int ic_clear_black_24dp = 0x7f0700fe;
    public static final int ic_close_black = 0x7f0700ff;
    public static final int ic_dropdown = 0x7f070101;
    public static final int ic_edit_black_24dp = 0x7f070102;
    public static final int ic_edit_clear = 0x7f070103;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f070104;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070105;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f07010f;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f070110;
    public static final int ic_mtrl_checked_circle = 0x7f070113;
    public static final int ic_mtrl_chip_checked_black = 0x7f070114;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070115;
    public static final int ic_mtrl_chip_close_circle = 0x7f070116;
    public static final int ic_nav_back = 0x7f070117;
    public static final int ic_nav_back_black = 0x7f070118;
    public static final int ic_nav_more = 0x7f070119;
    public static final int ic_network_error = 0x7f07011a;
    public static final int ic_question_red = 0x7f070121;
    public static final int ic_right_arrow = 0x7f070122;
    public static final int icon_add_white = 0x7f070129;
    public static final int icon_black_edit = 0x7f07012b;
    public static final int icon_confirm_dialog_close = 0x7f07012d;
    public static final int icon_highlevel_tip = 0x7f070130;
    public static final int icon_instructions_gray = 0x7f070131;
    /**
     * Declared without an initializer, so this is a blank final that Java requires to be assigned
     * exactly once, which the static block below does. It is not a constant variable, so a
     * reference from another class is not replaced by the value at compile time. It also cannot
     * appear as a case label in a switch statement.
     */
    public static final int icon_plus_press;
    public static final int icon_plus_unpress;
    public static final int icon_pull_down = 0x7f070139;
    public static final int icon_red_notice = 0x7f07013a;
    /**
     * Uses the same blank-final form as icon_plus_press and icon_plus_unpress. Code that runs
     * during this class's own initialization, before the static block executes, would read 0, the
     * int default, rather than the assigned id.
     */
    public static final int icon_reduce_press;
    public static final int icon_reduce_unpress;
    public static final int icon_right_arrow_black = 0x7f07013d;
    public static final int icon_right_arrow_red = 0x7f07013e;
    public static final int icon_setting_arrow_right = 0x7f070141;
    public static final int icon_sort_down = 0x7f070142;
    public static final int icon_sort_up = 0x7f070143;
    public static final int icon_success_finish = 0x7f070144;
    public static final int image_loading_placeholder = 0x7f070146;
    public static final int jpush_ic_action_cancle = 0x7f070149;
    public static final int jpush_ic_action_close = 0x7f07014a;
    public static final int jpush_ic_action_close2 = 0x7f07014b;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f07014c;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f07014d;
    public static final int jpush_richpush_btn_selector = 0x7f07014e;
    public static final int jpush_richpush_progressbar = 0x7f07014f;
    public static final int loading_round_bg = 0x7f070153;
    public static final int loading_xs = 0x7f070154;
    public static final int logo_ditu_big = 0x7f07015c;
    public static final int mtrl_dialog_background = 0x7f07015f;
    public static final int mtrl_dropdown_arrow = 0x7f070160;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070161;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070162;
    public static final int mtrl_ic_cancel = 0x7f070163;
    public static final int mtrl_ic_error = 0x7f070164;
    public static final int mtrl_popupmenu_background = 0x7f070165;
    public static final int mtrl_popupmenu_background_dark = 0x7f070166;
    public static final int mtrl_tabs_default_indicator = 0x7f070167;
    public static final int navigation_empty_icon = 0x7f070168;
    public static final int notification_action_background = 0x7f07016d;
    public static final int notification_bg = 0x7f07016e;
    public static final int notification_bg_low = 0x7f07016f;
    public static final int notification_bg_low_normal = 0x7f070170;
    public static final int notification_bg_low_pressed = 0x7f070171;
    public static final int notification_bg_normal = 0x7f070172;
    public static final int notification_bg_normal_pressed = 0x7f070173;
    public static final int notification_icon_background = 0x7f070174;
    public static final int notification_template_icon_bg = 0x7f070175;
    public static final int notification_template_icon_low_bg = 0x7f070176;
    public static final int notification_tile_bg = 0x7f070177;
    public static final int notify_panel_notification_icon_bg = 0x7f07017a;
    /**
     * The jump from 0x7f07017a above to 0x7f0701d9 is much wider than the steps around it. Nothing
     * in this class uses an id as a count or an array index, so the size of a gap between
     * neighbours carries no meaning here.
     */
    public static final int pull_to_refresh_top_icon = 0x7f0701d9;
    public static final int redbox_top_border_background = 0x7f0701e8;
    public static final int round_alpha_25_3dp = 0x7f0701ef;
    public static final int round_bottom_80000000_bg = 0x7f0701f6;
    public static final int round_bottom_left_f8f8f8_bg = 0x7f0701f7;
    public static final int round_bottom_right_fb5f5c_bg = 0x7f0701f8;
    public static final int round_fb5f5c_corner_3dp = 0x7f0701fd;
    public static final int round_white_top_corner_10dp = 0x7f070200;
    public static final int selector_prompt_dialog_red = 0x7f070208;
    public static final int shadow_left = 0x7f07020c;
    public static final int shape_add_count_view = 0x7f07020d;
    public static final int shape_bg_popup_black = 0x7f07020e;
    public static final int shape_dialog_prompt_button_gray = 0x7f07020f;
    public static final int shape_dialog_prompt_button_red = 0x7f070210;
    public static final int shape_dialog_prompt_view = 0x7f070211;
    public static final int shape_dot_line_d8d8d8 = 0x7f070212;
    public static final int shape_finish_view_button = 0x7f070214;
    public static final int shape_stroke_666666 = 0x7f07021e;
    /**
     * This entry sorts before smallloading1 because the strings first differ at their sixth
     * character: '_' (0x5F) against 'l' (0x6C), and the smaller character comes first. The
     * ascending values follow that order, 0x7f070227 here and then 0x7f070228.
     */
    public static final int small_loading_anim = 0x7f070227;
    /**
     * smallloading1 through smallloading12 are ordered as strings, so smallloading10, 11 and 12
     * sit between smallloading1 and smallloading2. Traced by value, smallloading1 is 0x7f070228
     * and the next id, 0x7f070229, is smallloading10. A loop that steps one id at a time from
     * smallloading1 therefore reaches frame 10 after frame 1, not frame 2.
     */
    public static final int smallloading1 = 0x7f070228;
    public static final int smallloading10 = 0x7f070229;
    public static final int smallloading11 = 0x7f07022a;
    public static final int smallloading12 = 0x7f07022b;
    public static final int smallloading2 = 0x7f07022c;
    public static final int smallloading3 = 0x7f07022d;
    public static final int smallloading4 = 0x7f07022e;
    public static final int smallloading5 = 0x7f07022f;
    public static final int smallloading6 = 0x7f070230;
    public static final int smallloading7 = 0x7f070231;
    public static final int smallloading8 = 0x7f070232;
    public static final int smallloading9 = 0x7f070233;
    public static final int test_custom_background = 0x7f07026f;
    public static final int tooltip_frame_dark = 0x7f070272;
    public static final int tooltip_frame_light = 0x7f070273;
    public static final int triangle_down_85_161616 = 0x7f070274;
    public static final int upsdk_cancel_bg = 0x7f070298;
    public static final int upsdk_cancel_normal = 0x7f070299;
    public static final int upsdk_cancel_pressed_bg = 0x7f07029a;
    public static final int upsdk_third_download_bg = 0x7f07029b;
    public static final int user_head_default = 0x7f07029c;
    /**
     * This is the largest value in the class, 0x7f0702a0. An entry whose name sorts after
     * white_round_bg would need a larger value to keep the ascending pattern the rest of the class
     * follows.
     */
    public static final int white_round_bg = 0x7f0702a0;

    static {
        // Assigns the four blank finals in declaration order, with values that slot into the
        // ascending sequence. 0x7f070137 and 0x7f070138 fall between icon_instructions_gray at
        // 0x7f070131 and icon_pull_down at 0x7f070139. 0x7f07013b and 0x7f07013c fall between
        // icon_red_notice at 0x7f07013a and icon_right_arrow_black at 0x7f07013d. Dropping any of
        // these assignments fails compilation, because each blank final must be definitely
        // assigned by the end of static initialization.
        icon_plus_press = 0x7f070137;
        icon_plus_unpress = 0x7f070138;
        icon_reduce_press = 0x7f07013b;
        icon_reduce_unpress = 0x7f07013c;
    }

    /**
     * Private and empty, so code outside this class cannot create instances. The class serves only
     * as a namespace for the id fields, and an instance would have no state to hold.
     */
    private R$drawable() {
    }
}
