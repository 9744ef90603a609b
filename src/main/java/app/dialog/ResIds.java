/*
 * Holds int view ids as public static final fields; DialogViews passes dialog_title, progress_bar,
 * progress_num and dialog_layout to findViewById on the inflated loading layout. Most fields have
 * literal initializers, but four are blank finals filled by the static block, and that changes how
 * the compiler treats them.
 */
package app.dialog;

/**
 * Every field is static, so nothing here depends on an instance, and final keeps the class from
 * being subclassed.
 */
public final class ResIds {
    /**
     * A field initialized with a literal is a compile-time constant: the compiler copies its value
     * into each class that reads it, so a change here reaches those classes only when they are
     * recompiled too.
     */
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
    public static final int action_mode_bar = 2131296362;
    public static final int action_mode_bar_stub = 2131296363;
    public static final int action_mode_close_button = 2131296364;
    public static final int action_text = 2131296366;
    public static final int actions = 2131296367;
    public static final int activity_chooser_view_content = 2131296369;
    public static final int add = 2131296370;
    public static final int alertTitle = 2131296407;
    public static final int async = 2131296455;
    public static final int barrier = 2131296556;
    public static final int blocking = 2131296567;
    public static final int bottom = 2131296571;
    public static final int buttonPanel = 2131296610;
    public static final int chains = 2131296650;
    public static final int checkbox = 2131296656;
    public static final int chronometer = 2131296663;
    public static final int content = 2131296752;
    public static final int contentPanel = 2131296753;
    public static final int custom = 2131296803;
    public static final int customPanel = 2131296804;
    public static final int decor_content_parent = 2131296832;
    public static final int default_activity_button = 2131296833;
    /**
     * The dialog_ group mixes both kinds: dialog_cancel and the others with literals are inlined
     * into readers, while dialog_layout and dialog_title are read from this class at run time.
     */
    public static final int dialog_cancel = 2131296880;
    /**
     * Blank final: with no initializer, the static block must assign it exactly once. Because it
     * is not a constant variable, it cannot serve as a switch case label, and reading it triggers
     * initialization of ResIds.
     */
    public static final int dialog_layout;
    public static final int dialog_line1 = 2131296883;
    public static final int dialog_line2 = 2131296884;
    public static final int dialog_list = 2131296885;
    public static final int dialog_loading_view = 2131296886;
    public static final int dialog_message = 2131296888;
    public static final int dialog_negative = 2131296889;
    public static final int dialog_positive = 2131296890;
    /**
     * DialogViews uses this to find the title TextView; if the value matches no id in the inflated
     * layout, findViewById returns null and titleView stays null.
     */
    public static final int dialog_title;
    public static final int dimensions = 2131296893;
    public static final int direct = 2131296894;
    public static final int edit_query = 2131296919;
    public static final int end = 2131296927;
    public static final int expand_activities_button = 2131296936;
    public static final int expanded_menu = 2131296937;
    public static final int forever = 2131296989;
    public static final int gone = 2131297030;
    public static final int group_divider = 2131297036;
    public static final int home = 2131297079;
    public static final int icon = 2131297090;
    public static final int icon_group = 2131297092;
    public static final int image = 2131297122;
    public static final int info = 2131297149;
    public static final int invisible = 2131297157;
    public static final int italic = 2131297174;
    public static final int item_choice = 2131297176;
    public static final int item_icon = 2131297179;
    public static final int item_layout = 2131297180;
    public static final int item_title = 2131297184;
    public static final int left = 2131297239;
    public static final int line1 = 2131297258;
    public static final int line3 = 2131297259;
    public static final int listMode = 2131297289;
    public static final int list_item = 2131297291;
    public static final int message = 2131297367;
    public static final int multiply = 2131297432;
    public static final int none = 2131297481;
    public static final int normal = 2131297482;
    public static final int notification_background = 2131297484;
    public static final int notification_main_column = 2131297488;
    public static final int notification_main_column_container = 2131297489;
    public static final int packed = 2131297555;
    public static final int parent = 2131297558;
    public static final int parentPanel = 2131297559;
    public static final int percent = 2131297641;
    /**
     * Assigned in the static block like dialog_layout, so DialogViews reads the value held here
     * rather than a copy made at compile time.
     */
    public static final int progress_bar;
    /**
     * Despite the shared prefix, progress_circular and progress_horizontal are plain literal
     * constants and are inlined, unlike progress_bar and progress_num.
     */
    public static final int progress_circular = 2131297688;
    public static final int progress_horizontal = 2131297689;
    /**
     * Id of the TextView that LoadingHandler writes msg.what into; if it matches nothing in the
     * layout, progressNumView is null and the first handled message throws NullPointerException.
     */
    public static final int progress_num;
    public static final int radio = 2131297744;
    public static final int right = 2131297843;
    public static final int right_icon = 2131297847;
    public static final int right_side = 2131297849;
    public static final int screen = 2131297904;
    public static final int scrollIndicatorDown = 2131297906;
    public static final int scrollIndicatorUp = 2131297907;
    public static final int scrollView = 2131297908;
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
    public static final int select_dialog_listview = 2131297933;
    public static final int shortcut = 2131297977;
    public static final int spacer = 2131298004;
    public static final int split_action_bar = 2131298007;
    public static final int spread = 2131298008;
    public static final int spread_inside = 2131298009;
    public static final int src_atop = 2131298011;
    public static final int src_in = 2131298012;
    public static final int src_over = 2131298013;
    public static final int standard = 2131298014;
    public static final int start = 2131298015;
    public static final int submenuarrow = 2131298038;
    public static final int submit_area = 2131298039;
    public static final int tabMode = 2131298061;
    public static final int tag_transition_group = 2131298066;
    public static final int tag_unhandled_key_event_manager = 2131298067;
    public static final int tag_unhandled_key_listeners = 2131298068;
    public static final int text = 2131298088;
    public static final int text2 = 2131298089;
    public static final int textSpacerNoButtons = 2131298090;
    public static final int textSpacerNoTitle = 2131298091;
    public static final int time = 2131298134;
    public static final int title = 2131298151;
    public static final int titleDividerNoCustom = 2131298152;
    public static final int title_template = 2131298158;
    public static final int top = 2131298181;
    public static final int topPanel = 2131298183;
    public static final int uniform = 2131298281;
    public static final int up = 2131298290;
    public static final int wrap = 2131298380;
    /**
     * Static field initializers and the static block run in textual order during class
     * initialization, so the block below runs after every initializer above.
     */
    public static final int wrap_content = 2131298381;

    static {
        // Runs once when ResIds is initialized, before any read of these four fields completes; a
        // second assignment to any of them, or a missing one, fails compilation.
        dialog_layout = 2131296882;
        dialog_title = 2131296891;
        progress_bar = 2131297686;
        progress_num = 2131297690;
    }
}
