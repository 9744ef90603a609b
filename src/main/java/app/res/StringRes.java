/*
 * Maps names to fixed int ids as compile-time constants, inlined into any class that reads them,
 * so a changed value only takes effect in callers once they are recompiled. Values rise strictly
 * down the list while names follow ASCII order, and the whole range, 2131755009 to 2131756081,
 * lies above every id in ResourceIds and SoundRes.
 */
package app.res;

public final class StringRes {
    /**
     * The 39 constants from abc_action_bar_home_description to abc_toolbar_collapse_description
     * take the consecutive values 2131755009 through 2131755047.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_font_family_body_1_material = 2131755017;
    public static final int abc_font_family_body_2_material = 2131755018;
    public static final int abc_font_family_button_material = 2131755019;
    public static final int abc_font_family_caption_material = 2131755020;
    public static final int abc_font_family_display_1_material = 2131755021;
    public static final int abc_font_family_display_2_material = 2131755022;
    public static final int abc_font_family_display_3_material = 2131755023;
    public static final int abc_font_family_display_4_material = 2131755024;
    public static final int abc_font_family_headline_material = 2131755025;
    public static final int abc_font_family_menu_material = 2131755026;
    public static final int abc_font_family_subhead_material = 2131755027;
    public static final int abc_font_family_title_material = 2131755028;
    public static final int abc_menu_alt_shortcut_label = 2131755029;
    public static final int abc_menu_ctrl_shortcut_label = 2131755030;
    public static final int abc_menu_delete_shortcut_label = 2131755031;
    public static final int abc_menu_enter_shortcut_label = 2131755032;
    public static final int abc_menu_function_shortcut_label = 2131755033;
    public static final int abc_menu_meta_shortcut_label = 2131755034;
    public static final int abc_menu_shift_shortcut_label = 2131755035;
    public static final int abc_menu_space_shortcut_label = 2131755036;
    public static final int abc_menu_sym_shortcut_label = 2131755037;
    public static final int abc_prepend_shortcut_label = 2131755038;
    public static final int abc_search_hint = 2131755039;
    public static final int abc_searchview_description_clear = 2131755040;
    public static final int abc_searchview_description_query = 2131755041;
    public static final int abc_searchview_description_search = 2131755042;
    public static final int abc_searchview_description_submit = 2131755043;
    public static final int abc_searchview_description_voice = 2131755044;
    public static final int abc_shareactionprovider_share_with = 2131755045;
    public static final int abc_shareactionprovider_share_with_application = 2131755046;
    public static final int abc_toolbar_collapse_description = 2131755047;
    /**
     * After the abc block the values jump from 2131755047 to 2131755091, and from here on gaps
     * between neighbours are common.
     */
    public static final int appbar_scrolling_view_behavior = 2131755091;
    public static final int bottom_sheet_behavior = 2131755144;
    public static final int button_ok = 2131755153;
    /**
     * The two character_counter constants hold the adjacent values 2131755174 and 2131755175.
     */
    public static final int character_counter_content_description = 2131755174;
    public static final int character_counter_pattern = 2131755175;
    public static final int close_flash = 2131755192;
    public static final int fab_transformation_scrim_behavior = 2131755288;
    public static final int fab_transformation_sheet_behavior = 2131755289;
    public static final int gallery = 2131755425;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755447;
    public static final int msg_camera_framework_bug = 2131755681;
    public static final int mtrl_chip_close_icon_content_description = 2131755682;
    public static final int open_flash = 2131755710;
    /**
     * password_toggle_content_description and the four path_password constants below it hold five
     * consecutive values, 2131755752 to 2131755756.
     */
    public static final int password_toggle_content_description = 2131755752;
    public static final int path_password_eye = 2131755753;
    public static final int path_password_eye_mask_strike_through = 2131755754;
    public static final int path_password_eye_mask_visible = 2131755755;
    public static final int path_password_strike_through = 2131755756;
    public static final int scan_code = 2131755881;
    /**
     * scan_failed_tip is 2131755883, two above scan_code, so no constant here holds 2131755882.
     */
    public static final int scan_failed_tip = 2131755883;
    public static final int search_menu_title = 2131755888;
    public static final int status_bar_notification_info_overflow = 2131755944;
    /**
     * zxing_app_name holds the largest value of all three resource classes, 2131756081.
     */
    public static final int zxing_app_name = 2131756081;
}
