/*
 * Maps names to fixed int ids, each a public static final compile-time constant, so code reading
 * them gets the number copied in when it is compiled. Values rise strictly down the list and the
 * names follow ASCII order, so a constant's position gives its rank. No value here equals one in
 * SoundRes or StringRes: these ids run from 2131296346 to 2131298381, the single sound id is
 * 2131689472, and string ids span 2131755009 to 2131756081.
 */
package app.res;

/**
 * Because the constants are inlined, changing a number here leaves classes compiled against the
 * old value still using it until they are rebuilt.
 */
public final class ResourceIds {
    public static final int action0 = 2131296346;
    public static final int action_bar = 2131296347;
    public static final int action_bar_activity_content = 2131296348;
    public static final int action_bar_container = 2131296349;
    public static final int action_bar_root = 2131296350;
    public static final int action_bar_spinner = 2131296351;
    public static final int action_bar_subtitle = 2131296352;
    public static final int action_bar_title = 2131296353;
    public static final int action_container = 2131296354;
    public static final int action_context_bar = 2131296355;
    public static final int action_divider = 2131296356;
    public static final int action_image = 2131296357;
    public static final int action_menu_divider = 2131296358;
    public static final int action_menu_presenter = 2131296359;
    /**
     * Values jump from 2131296359 to 2131296362, so no constant here holds 2131296360 or
     * 2131296361; gaps like this recur throughout the list.
     */
    public static final int action_mode_bar = 2131296362;
    public static final int action_mode_bar_stub = 2131296363;
    public static final int action_mode_close_button = 2131296364;
    public static final int action_text = 2131296366;
    public static final int actions = 2131296367;
    public static final int activity_chooser_view_content = 2131296369;
    public static final int add = 2131296370;
    /**
     * From add to albumIv the value skips from 2131296370 to 2131296404, a gap of 34, so the ids
     * are not packed densely.
     */
    public static final int albumIv = 2131296404;
    public static final int albumLayout = 2131296405;
    public static final int alertTitle = 2131296407;
    public static final int async = 2131296455;
    public static final int auto = 2131296470;
    public static final int backIv = 2131296478;
    public static final int blocking = 2131296567;
    public static final int bottom = 2131296571;
    public static final int bottomLayout = 2131296572;
    public static final int buttonPanel = 2131296610;
    public static final int cancel_action = 2131296616;
    public static final int center = 2131296644;
    public static final int checkbox = 2131296656;
    public static final int chronometer = 2131296663;
    public static final int container = 2131296751;
    public static final int content = 2131296752;
    public static final int contentPanel = 2131296753;
    public static final int coordinator = 2131296759;
    public static final int custom = 2131296803;
    public static final int customPanel = 2131296804;
    public static final int decor_content_parent = 2131296832;
    public static final int default_activity_button = 2131296833;
    /**
     * design_bottom_sheet through design_navigation_view take the five consecutive values
     * 2131296843 to 2131296847.
     */
    public static final int design_bottom_sheet = 2131296843;
    public static final int design_menu_item_action_area = 2131296844;
    public static final int design_menu_item_action_area_stub = 2131296845;
    public static final int design_menu_item_text = 2131296846;
    public static final int design_navigation_view = 2131296847;
    public static final int edit_query = 2131296919;
    public static final int end = 2131296927;
    public static final int end_padder = 2131296929;
    public static final int expand_activities_button = 2131296936;
    public static final int expanded_menu = 2131296937;
    public static final int fill = 2131296951;
    public static final int filled = 2131296954;
    public static final int fixed = 2131296983;
    public static final int flashLightIv = 2131296985;
    public static final int flashLightLayout = 2131296986;
    public static final int flashLightTv = 2131296987;
    public static final int forever = 2131296989;
    /**
     * ghost_view jumps by 39 from the 2131296989 of forever, yet the order by name still holds
     * across the jump.
     */
    public static final int ghost_view = 2131297028;
    public static final int group_divider = 2131297036;
    public static final int headerLayout = 2131297062;
    public static final int home = 2131297079;
    public static final int icon = 2131297090;
    public static final int icon_group = 2131297092;
    public static final int image = 2131297122;
    public static final int info = 2131297149;
    public static final int italic = 2131297174;
    public static final int item_touch_helper_previous_elevation = 2131297185;
    public static final int labeled = 2131297231;
    public static final int largeLabel = 2131297235;
    public static final int left = 2131297239;
    /**
     * line1 and line3 sit on the consecutive values 2131297258 and 2131297259; no line2 constant
     * lies between them.
     */
    public static final int line1 = 2131297258;
    public static final int line3 = 2131297259;
    /**
     * listMode comes before list_item because uppercase M sorts before underscore in ASCII, and
     * its value 2131297289 is likewise below 2131297291.
     */
    public static final int listMode = 2131297289;
    public static final int list_item = 2131297291;
    public static final int masked = 2131297343;
    public static final int media_actions = 2131297345;
    public static final int message = 2131297367;
    public static final int mini = 2131297385;
    /**
     * mtrl_child_content_container, mtrl_internal_children_alpha_tag and multiply hold 2131297430
     * to 2131297432 in a row.
     */
    public static final int mtrl_child_content_container = 2131297430;
    public static final int mtrl_internal_children_alpha_tag = 2131297431;
    public static final int multiply = 2131297432;
    public static final int navigation_header_container = 2131297448;
    public static final int none = 2131297481;
    public static final int normal = 2131297482;
    public static final int notification_background = 2131297484;
    public static final int notification_main_column = 2131297488;
    public static final int notification_main_column_container = 2131297489;
    public static final int outline = 2131297552;
    public static final int parallax = 2131297557;
    public static final int parentPanel = 2131297559;
    public static final int parent_matrix = 2131297561;
    public static final int pin = 2131297656;
    public static final int preview_view = 2131297675;
    public static final int progress_circular = 2131297688;
    public static final int progress_horizontal = 2131297689;
    public static final int radio = 2131297744;
    public static final int right = 2131297843;
    public static final int right_icon = 2131297847;
    public static final int right_side = 2131297849;
    public static final int save_image_matrix = 2131297880;
    public static final int save_non_transition_alpha = 2131297887;
    public static final int save_scale_type = 2131297890;
    public static final int scan_tv = 2131297897;
    public static final int screen = 2131297904;
    /**
     * scrollView comes before scrollable because uppercase V sorts before lowercase a, and its
     * value is lower by two.
     */
    public static final int scrollIndicatorDown = 2131297906;
    public static final int scrollIndicatorUp = 2131297907;
    public static final int scrollView = 2131297908;
    public static final int scrollable = 2131297910;
    /**
     * search_badge through search_voice_btn form the longest consecutive run here: ten ids from
     * 2131297913 to 2131297922.
     */
    public static final int search_badge = 2131297913;
    public static final int search_bar = 2131297914;
    public static final int search_button = 2131297915;
    public static final int search_close_btn = 2131297916;
    public static final int search_edit_frame = 2131297917;
    public static final int search_go_btn = 2131297918;
    public static final int search_mag_icon = 2131297919;
    public static final int search_plate = 2131297920;
    public static final int search_src_text = 2131297921;
    public static final int search_voice_btn = 2131297922;
    /**
     * select_dialog_listview precedes selected because underscore sorts before lowercase e,
     * matching 2131297933 being below 2131297949.
     */
    public static final int select_dialog_listview = 2131297933;
    public static final int selected = 2131297949;
    public static final int shortcut = 2131297977;
    public static final int smallLabel = 2131297990;
    public static final int snackbar_action = 2131297997;
    public static final int snackbar_text = 2131297998;
    public static final int spacer = 2131298004;
    public static final int split_action_bar = 2131298007;
    public static final int src_atop = 2131298011;
    public static final int src_in = 2131298012;
    public static final int src_over = 2131298013;
    public static final int start = 2131298015;
    public static final int status_bar_latest_event_content = 2131298023;
    public static final int stretch = 2131298037;
    public static final int submenuarrow = 2131298038;
    public static final int submit_area = 2131298039;
    public static final int tabMode = 2131298061;
    public static final int tag_transition_group = 2131298066;
    public static final int tag_unhandled_key_event_manager = 2131298067;
    public static final int tag_unhandled_key_listeners = 2131298068;
    /**
     * text, text2, textSpacerNoButtons and textSpacerNoTitle run from 2131298088 to 2131298091;
     * text_input_password_toggle follows at 2131298121 because underscore sorts after uppercase S
     * but before lowercase i.
     */
    public static final int text = 2131298088;
    public static final int text2 = 2131298089;
    public static final int textSpacerNoButtons = 2131298090;
    public static final int textSpacerNoTitle = 2131298091;
    public static final int text_input_password_toggle = 2131298121;
    public static final int textinput_counter = 2131298124;
    public static final int textinput_error = 2131298125;
    public static final int textinput_helper_text = 2131298126;
    public static final int time = 2131298134;
    public static final int title = 2131298151;
    public static final int titleDividerNoCustom = 2131298152;
    public static final int title_template = 2131298158;
    public static final int top = 2131298181;
    public static final int topPanel = 2131298183;
    public static final int touch_outside = 2131298198;
    /**
     * transition_current_scene to transition_transform take the five consecutive values 2131298207
     * to 2131298211.
     */
    public static final int transition_current_scene = 2131298207;
    public static final int transition_layout_save = 2131298208;
    public static final int transition_position = 2131298209;
    public static final int transition_scene_layoutid_cache = 2131298210;
    public static final int transition_transform = 2131298211;
    public static final int uniform = 2131298281;
    public static final int unlabeled = 2131298286;
    public static final int up = 2131298290;
    public static final int view_offset_helper = 2131298339;
    public static final int viewfinder_view = 2131298340;
    public static final int visible = 2131298342;
    /**
     * wrap_content closes the list with the largest value, 2131298381; a constant added after it
     * in name order would need a larger number to keep the ascending order seen above.
     */
    public static final int wrap_content = 2131298381;
}
