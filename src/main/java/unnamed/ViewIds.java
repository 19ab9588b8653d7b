/*
 * Holds int identifier constants, one per name. The names run in character-code order, with
 * uppercase letters before '_' and digits compared one at a time. The values rise strictly along
 * that order, so no two names share a value. Each field is a compile-time constant, so Java copies
 * its value into every class that uses it; changing a value here means rebuilding those classes
 * too.
 */
package unnamed;

public final class ViewIds {
    /**
     * Every value has the same upper sixteen bits, 0x7f08, and only the low half differs between
     * names.
     */
    public static final int accessibility_action_clickable_span = 0x7f08000b;
    public static final int accessibility_custom_action_0 = 0x7f08000c;
    public static final int accessibility_custom_action_1 = 0x7f08000d;
    /**
     * Because names sort as strings, _10 to _19 follow _1 and come before _2. So action 10 is
     * 0x7f08000e while action 2 is 0x7f080018, and the suffix number cannot be turned into an ID
     * by arithmetic.
     */
    public static final int accessibility_custom_action_10 = 0x7f08000e;
    public static final int accessibility_custom_action_11 = 0x7f08000f;
    public static final int accessibility_custom_action_12 = 0x7f080010;
    public static final int accessibility_custom_action_13 = 0x7f080011;
    public static final int accessibility_custom_action_14 = 0x7f080012;
    public static final int accessibility_custom_action_15 = 0x7f080013;
    public static final int accessibility_custom_action_16 = 0x7f080014;
    public static final int accessibility_custom_action_17 = 0x7f080015;
    public static final int accessibility_custom_action_18 = 0x7f080016;
    public static final int accessibility_custom_action_19 = 0x7f080017;
    public static final int accessibility_custom_action_2 = 0x7f080018;
    public static final int accessibility_custom_action_20 = 0x7f080019;
    public static final int accessibility_custom_action_21 = 0x7f08001a;
    public static final int accessibility_custom_action_22 = 0x7f08001b;
    public static final int accessibility_custom_action_23 = 0x7f08001c;
    public static final int accessibility_custom_action_24 = 0x7f08001d;
    public static final int accessibility_custom_action_25 = 0x7f08001e;
    public static final int accessibility_custom_action_26 = 0x7f08001f;
    public static final int accessibility_custom_action_27 = 0x7f080020;
    public static final int accessibility_custom_action_28 = 0x7f080021;
    public static final int accessibility_custom_action_29 = 0x7f080022;
    public static final int accessibility_custom_action_3 = 0x7f080023;
    public static final int accessibility_custom_action_30 = 0x7f080024;
    /**
     * The 32 custom-action constants, suffixes 0 to 31, fill 0x7f08000c through 0x7f08002b with no
     * gaps.
     */
    public static final int accessibility_custom_action_31 = 0x7f080025;
    public static final int accessibility_custom_action_4 = 0x7f080026;
    public static final int accessibility_custom_action_5 = 0x7f080027;
    public static final int accessibility_custom_action_6 = 0x7f080028;
    public static final int accessibility_custom_action_7 = 0x7f080029;
    public static final int accessibility_custom_action_8 = 0x7f08002a;
    public static final int accessibility_custom_action_9 = 0x7f08002b;
    /**
     * 0x7f08002c is skipped between accessibility_custom_action_9 and action_bar. The values are
     * not one unbroken range, so code must not step through them by adding one.
     */
    public static final int action_bar = 0x7f08002d;
    public static final int action_bar_activity_content = 0x7f08002e;
    public static final int action_bar_container = 0x7f08002f;
    public static final int action_bar_root = 0x7f080030;
    public static final int action_bar_spinner = 0x7f080031;
    public static final int action_bar_subtitle = 0x7f080032;
    public static final int action_bar_title = 0x7f080033;
    public static final int action_container = 0x7f080034;
    public static final int action_context_bar = 0x7f080035;
    public static final int action_divider = 0x7f080036;
    public static final int action_image = 0x7f080037;
    public static final int action_menu_divider = 0x7f080038;
    public static final int action_menu_presenter = 0x7f080039;
    public static final int action_mode_bar = 0x7f08003a;
    public static final int action_mode_bar_stub = 0x7f08003b;
    public static final int action_mode_close_button = 0x7f08003c;
    public static final int action_text = 0x7f08003d;
    public static final int actions = 0x7f08003e;
    public static final int activity_chooser_view_content = 0x7f08003f;
    /**
     * Wider gaps begin here: from 0x7f08003f the next value is 0x7f08004d, so names that are next
     * to each other can be far apart in value.
     */
    public static final int add = 0x7f08004d;
    public static final int alertTitle = 0x7f080050;
    public static final int async = 0x7f080053;
    public static final int blocking = 0x7f08005c;
    public static final int buttonPanel = 0x7f080078;
    public static final int checkbox = 0x7f080087;
    public static final int checked = 0x7f08008a;
    public static final int chronometer = 0x7f08008b;
    /**
     * A name that is a prefix of another sorts first, so content comes before contentPanel and has
     * the smaller value.
     */
    public static final int content = 0x7f0800bc;
    public static final int contentPanel = 0x7f0800bd;
    public static final int custom = 0x7f0800c5;
    public static final int customPanel = 0x7f0800c6;
    public static final int decor_content_parent = 0x7f0800ca;
    public static final int default_activity_button = 0x7f0800cb;
    public static final int dialog_button = 0x7f0800d1;
    public static final int edit_query = 0x7f0800d8;
    public static final int expand_activities_button = 0x7f0800e2;
    public static final int expanded_menu = 0x7f0800e3;
    public static final int forever = 0x7f0800f3;
    public static final int group_divider = 0x7f080100;
    public static final int home = 0x7f080103;
    /**
     * icon and icon_group hold adjacent values, 0x7f08010e and 0x7f08010f, because no name here
     * sorts between them.
     */
    public static final int icon = 0x7f08010e;
    public static final int icon_group = 0x7f08010f;
    public static final int image = 0x7f080112;
    public static final int info = 0x7f080148;
    public static final int italic = 0x7f08014b;
    public static final int line1 = 0x7f080174;
    public static final int line3 = 0x7f080175;
    /**
     * listMode comes before list_item because 'M' has a lower character code than '_'.
     */
    public static final int listMode = 0x7f080178;
    public static final int list_item = 0x7f080179;
    /**
     * The ten ll_ names span 0x7f080180 to 0x7f080192 with holes; for example 0x7f080181 to
     * 0x7f080183 are unused. They cannot be indexed by offset from ll_circle.
     */
    public static final int ll_circle = 0x7f080180;
    public static final int ll_heart = 0x7f080184;
    public static final int ll_hexagon = 0x7f080185;
    public static final int ll_one_line = 0x7f08018a;
    public static final int ll_oval = 0x7f08018b;
    public static final int ll_pentagon = 0x7f08018c;
    public static final int ll_rectangle = 0x7f08018d;
    public static final int ll_square = 0x7f080190;
    public static final int ll_star = 0x7f080191;
    public static final int ll_triangles = 0x7f080192;
    public static final int message = 0x7f0801bf;
    public static final int multiply = 0x7f0801c6;
    public static final int none = 0x7f0801cb;
    public static final int normal = 0x7f0801cc;
    /**
     * The three notification_ names take consecutive values, 0x7f0801cd to 0x7f0801cf.
     */
    public static final int notification_background = 0x7f0801cd;
    public static final int notification_main_column = 0x7f0801ce;
    public static final int notification_main_column_container = 0x7f0801cf;
    public static final int off = 0x7f0801d0;
    public static final int on = 0x7f0801d3;
    public static final int parentPanel = 0x7f0801dd;
    public static final int progress_circular = 0x7f0801e5;
    public static final int progress_horizontal = 0x7f0801e6;
    public static final int radio = 0x7f0801e7;
    public static final int right_icon = 0x7f080201;
    public static final int right_side = 0x7f080202;
    public static final int screen = 0x7f080237;
    public static final int scrollIndicatorDown = 0x7f080239;
    public static final int scrollIndicatorUp = 0x7f08023a;
    public static final int scrollView = 0x7f08023b;
    /**
     * The ten search_ names, from search_badge to search_voice_btn, take consecutive values from
     * 0x7f08023d to 0x7f080246.
     */
    public static final int search_badge = 0x7f08023d;
    public static final int search_bar = 0x7f08023e;
    public static final int search_button = 0x7f08023f;
    public static final int search_close_btn = 0x7f080240;
    public static final int search_edit_frame = 0x7f080241;
    public static final int search_go_btn = 0x7f080242;
    public static final int search_mag_icon = 0x7f080243;
    public static final int search_plate = 0x7f080244;
    public static final int search_src_text = 0x7f080245;
    public static final int search_voice_btn = 0x7f080246;
    public static final int select_dialog_listview = 0x7f080250;
    public static final int shortcut = 0x7f080255;
    public static final int spacer = 0x7f080260;
    public static final int split_action_bar = 0x7f080262;
    public static final int src_atop = 0x7f080266;
    public static final int src_in = 0x7f080267;
    public static final int src_over = 0x7f080268;
    public static final int submenuarrow = 0x7f08026d;
    public static final int submit_area = 0x7f08026e;
    public static final int tabMode = 0x7f080274;
    /**
     * The eight tag_ names run without gaps from 0x7f080275 to 0x7f08027c.
     */
    public static final int tag_accessibility_actions = 0x7f080275;
    public static final int tag_accessibility_clickable_spans = 0x7f080276;
    public static final int tag_accessibility_heading = 0x7f080277;
    public static final int tag_accessibility_pane_title = 0x7f080278;
    public static final int tag_screen_reader_focusable = 0x7f080279;
    public static final int tag_transition_group = 0x7f08027a;
    public static final int tag_unhandled_key_event_manager = 0x7f08027b;
    public static final int tag_unhandled_key_listeners = 0x7f08027c;
    /**
     * text2 follows text and comes before textSpacerNoButtons, since '2' sorts before 'S'.
     */
    public static final int text = 0x7f08027f;
    public static final int text2 = 0x7f080280;
    public static final int textSpacerNoButtons = 0x7f080281;
    public static final int textSpacerNoTitle = 0x7f080282;
    public static final int time = 0x7f080297;
    public static final int title = 0x7f080298;
    /**
     * titleDividerNoCustom comes before title_template because 'D' sorts before '_', as with
     * listMode and list_item.
     */
    public static final int titleDividerNoCustom = 0x7f080299;
    public static final int title_template = 0x7f08029a;
    public static final int topPanel = 0x7f0802a2;
    /**
     * The step from topPanel at 0x7f0802a2 to unchecked at 0x7f080304 is 98, the widest between
     * any two neighbouring names.
     */
    public static final int unchecked = 0x7f080304;
    public static final int uniform = 0x7f080305;
    public static final int up = 0x7f080308;
    /**
     * wrap_content is last in name order and has the largest value, 0x7f08031c, which fits the
     * rule that values rise along the names.
     */
    public static final int wrap_content = 0x7f08031c;
}
