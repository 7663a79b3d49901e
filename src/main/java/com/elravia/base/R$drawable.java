/*
 * Maps drawable resource names to fixed int identifiers, so code can refer to an image or shape by
 * a named constant instead of a raw number. Every member is a public static final int except the
 * private constructor. The class therefore holds no state and is never instantiated: callers only
 * read the constants and pass the values to Android's resource lookups, such as
 * Resources.getDrawable or ImageView.setImageResource. Fields are listed in name order, and their
 * values rise strictly down the list, so no two names in this class share a value. Because the
 * values are compile-time constants, any class that reads one keeps its own copy of the number.
 */
package com.elravia.base;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated. It serves only as a namespace for the constants below, and nothing in it changes
 * at run time.
 */
public final class R$drawable {
    /**
     * Each field is a primitive compile-time constant, so Java copies its value into every class
     * that reads it when that class is compiled. If a number here is edited and those readers are
     * not recompiled, they keep passing the old number. That number then resolves to whatever
     * resource owns it, or to none, in which case the lookup throws Resources.NotFoundException.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    /**
     * The values above step by exactly one, but here they jump from 2131165252 to 2131165255.
     * Identifiers in this class are not contiguous, so never derive one constant from another by
     * adding an offset.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    public static final int autofill_inline_suggestion_chip_background = 2131165273;
    public static final int avd_hide_password = 2131165274;
    public static final int avd_show_password = 2131165275;
    /**
     * Another gap: values jump from 2131165275 on the line above to 2131165291 here. A name's
     * position in this list says nothing about how far its value lies from its neighbour's.
     */
    public static final int bg_ea3325_23 = 2131165291;
    public static final int bg_f2f2f2_23 = 2131165293;
    public static final int bg_stroke_ea3325_r23 = 2131165310;
    public static final int bg_titlebar_f4f4f4 = 2131165311;
    public static final int bottom_radius_3_bg = 2131165316;
    public static final int brvah_sample_footer_loading = 2131165317;
    public static final int brvah_sample_footer_loading_progress = 2131165318;
    public static final int btn_checkbox_checked_mtrl = 2131165321;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165322;
    public static final int btn_checkbox_unchecked_mtrl = 2131165323;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165324;
    public static final int btn_radio_off_mtrl = 2131165332;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165333;
    public static final int btn_radio_on_mtrl = 2131165334;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165335;
    public static final int comm_titlebar_bg = 2131165363;
    public static final int design_bottom_navigation_item_background = 2131165403;
    public static final int design_fab_background = 2131165404;
    public static final int design_ic_visibility = 2131165405;
    public static final int design_ic_visibility_off = 2131165406;
    public static final int design_password_eye = 2131165407;
    public static final int design_snackbar_background = 2131165408;
    public static final int ic_calendar_black_24dp = 2131165435;
    public static final int ic_checkbox = 2131165436;
    public static final int ic_checkbox_checked = 2131165437;
    public static final int ic_clear_black_24dp = 2131165438;
    public static final int ic_close_black = 2131165439;
    public static final int ic_dropdown = 2131165441;
    public static final int ic_edit_black_24dp = 2131165442;
    public static final int ic_edit_clear = 2131165443;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131165444;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131165445;
    public static final int ic_menu_arrow_down_black_24dp = 2131165455;
    public static final int ic_menu_arrow_up_black_24dp = 2131165456;
    public static final int ic_mtrl_checked_circle = 2131165459;
    public static final int ic_mtrl_chip_checked_black = 2131165460;
    public static final int ic_mtrl_chip_checked_circle = 2131165461;
    public static final int ic_mtrl_chip_close_circle = 2131165462;
    public static final int ic_nav_back = 2131165463;
    public static final int ic_nav_back_black = 2131165464;
    public static final int ic_nav_more = 2131165465;
    public static final int ic_network_error = 2131165466;
    public static final int ic_right_arrow = 2131165474;
    public static final int icon_confirm_dialog_close = 2131165485;
    public static final int icon_highlevel_tip = 2131165488;
    public static final int image_loading_placeholder = 2131165510;
    public static final int jpush_ic_action_cancle = 2131165513;
    public static final int jpush_ic_action_close = 2131165514;
    public static final int jpush_ic_action_close2 = 2131165515;
    public static final int jpush_ic_richpush_actionbar_back = 2131165516;
    public static final int jpush_ic_richpush_actionbar_divider = 2131165517;
    public static final int jpush_richpush_btn_selector = 2131165518;
    public static final int jpush_richpush_progressbar = 2131165519;
    public static final int loading_round_bg = 2131165523;
    public static final int loading_xs = 2131165524;
    public static final int logo_ditu_big = 2131165532;
    public static final int mtrl_dialog_background = 2131165535;
    public static final int mtrl_dropdown_arrow = 2131165536;
    public static final int mtrl_ic_arrow_drop_down = 2131165537;
    public static final int mtrl_ic_arrow_drop_up = 2131165538;
    public static final int mtrl_ic_cancel = 2131165539;
    public static final int mtrl_ic_error = 2131165540;
    public static final int mtrl_popupmenu_background = 2131165541;
    public static final int mtrl_popupmenu_background_dark = 2131165542;
    public static final int mtrl_tabs_default_indicator = 2131165543;
    public static final int navigation_empty_icon = 2131165544;
    public static final int notification_action_background = 2131165549;
    public static final int notification_bg = 2131165550;
    public static final int notification_bg_low = 2131165551;
    public static final int notification_bg_low_normal = 2131165552;
    public static final int notification_bg_low_pressed = 2131165553;
    public static final int notification_bg_normal = 2131165554;
    public static final int notification_bg_normal_pressed = 2131165555;
    public static final int notification_icon_background = 2131165556;
    public static final int notification_template_icon_bg = 2131165557;
    public static final int notification_template_icon_low_bg = 2131165558;
    public static final int notification_tile_bg = 2131165559;
    public static final int notify_panel_notification_icon_bg = 2131165562;
    /**
     * The widest gap in the class: from 2131165562 on the line above to 2131165657 here, a
     * difference of 95.
     */
    public static final int pull_to_refresh_top_icon = 2131165657;
    public static final int redbox_top_border_background = 2131165672;
    public static final int round_alpha_25_3dp = 2131165679;
    public static final int round_bottom_80000000_bg = 2131165686;
    public static final int round_bottom_left_f8f8f8_bg = 2131165687;
    public static final int round_bottom_right_fb5f5c_bg = 2131165688;
    public static final int round_fb5f5c_corner_3dp = 2131165693;
    public static final int round_white_top_corner_10dp = 2131165696;
    public static final int shadow_left = 2131165708;
    public static final int shape_dot_line_d8d8d8 = 2131165714;
    public static final int small_loading_anim = 2131165735;
    /**
     * Names sort as text, not by their numeric suffix, so the frames run 1, 10, 11, 12, 2, 3
     * through 9 in both list order and value. For example, smallloading1 is 2131165736, and adding
     * 1 gives 2131165737, which is smallloading10, not smallloading2. Code that steps through
     * these frames must name each constant rather than count up from the first.
     */
    public static final int smallloading1 = 2131165736;
    public static final int smallloading10 = 2131165737;
    public static final int smallloading11 = 2131165738;
    public static final int smallloading12 = 2131165739;
    /**
     * smallloading2 comes right after smallloading12 in value: 2131165739 plus 1 gives 2131165740.
     * So the single-digit frames 2 through 9 fill the top of this run, and smallloading9 ends it
     * at 2131165747.
     */
    public static final int smallloading2 = 2131165740;
    public static final int smallloading3 = 2131165741;
    public static final int smallloading4 = 2131165742;
    public static final int smallloading5 = 2131165743;
    public static final int smallloading6 = 2131165744;
    public static final int smallloading7 = 2131165745;
    public static final int smallloading8 = 2131165746;
    public static final int smallloading9 = 2131165747;
    public static final int test_custom_background = 2131165807;
    public static final int tooltip_frame_dark = 2131165810;
    public static final int tooltip_frame_light = 2131165811;
    public static final int upsdk_cancel_bg = 2131165848;
    public static final int upsdk_cancel_normal = 2131165849;
    public static final int upsdk_cancel_pressed_bg = 2131165850;
    public static final int upsdk_third_download_bg = 2131165851;
    /**
     * Every value here is a large positive int, so none equals 0. Code that uses 0 to mean no
     * drawable, as Android does with Resources.ID_NULL, cannot mistake it for any constant in this
     * class.
     */
    public static final int user_head_default = 2131165852;
    /**
     * The largest value in the class, 2131165856; the smallest is abc_ab_share_pack_mtrl_alpha at
     * 2131165190. Every identifier here falls in that span of 667 numbers, of which this class
     * uses 187, so most numbers in the range belong to no field here.
     */
    public static final int white_round_bg = 2131165856;

    /**
     * Private so that no instance can be made from outside. Nothing in the class calls it, and
     * since every constant is static, no instance is needed to read them.
     */
    private R$drawable() {
    }
}
