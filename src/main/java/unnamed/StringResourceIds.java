package unnamed;

/**
 * Android string resource identifiers. Each value must equal the identifier that the app's
 * compiled resource table gives the named string, or lookups return the wrong text or fail.
 */
public final class StringResourceIds {
	/**
	 * The R.string.abc_action_bar_home_description resource identifier.
	 */
	public static final int abc_action_bar_home_description = 2131623937;

	/**
	 * The R.string.abc_action_bar_up_description resource identifier.
	 */
	public static final int abc_action_bar_up_description;

	/**
	 * The R.string.abc_action_menu_overflow_description resource identifier.
	 */
	public static final int abc_action_menu_overflow_description = 2131623939;

	/**
	 * The R.string.abc_action_mode_done resource identifier.
	 */
	public static final int abc_action_mode_done = 2131623940;

	/**
	 * The R.string.abc_activity_chooser_view_see_all resource identifier.
	 */
	public static final int abc_activity_chooser_view_see_all;

	/**
	 * The R.string.abc_activitychooserview_choose_application resource identifier.
	 */
	public static final int abc_activitychooserview_choose_application;

	/**
	 * The R.string.abc_capital_off resource identifier.
	 */
	public static final int abc_capital_off = 2131623943;

	/**
	 * The R.string.abc_capital_on resource identifier.
	 */
	public static final int abc_capital_on = 2131623944;

	/**
	 * The R.string.abc_menu_alt_shortcut_label resource identifier.
	 */
	public static final int abc_menu_alt_shortcut_label;

	/**
	 * The R.string.abc_menu_ctrl_shortcut_label resource identifier.
	 */
	public static final int abc_menu_ctrl_shortcut_label;

	/**
	 * The R.string.abc_menu_delete_shortcut_label resource identifier.
	 */
	public static final int abc_menu_delete_shortcut_label;

	/**
	 * The R.string.abc_menu_enter_shortcut_label resource identifier.
	 */
	public static final int abc_menu_enter_shortcut_label;

	/**
	 * The R.string.abc_menu_function_shortcut_label resource identifier.
	 */
	public static final int abc_menu_function_shortcut_label;

	/**
	 * The R.string.abc_menu_meta_shortcut_label resource identifier.
	 */
	public static final int abc_menu_meta_shortcut_label;

	/**
	 * The R.string.abc_menu_shift_shortcut_label resource identifier.
	 */
	public static final int abc_menu_shift_shortcut_label;

	/**
	 * The R.string.abc_menu_space_shortcut_label resource identifier.
	 */
	public static final int abc_menu_space_shortcut_label;

	/**
	 * The R.string.abc_menu_sym_shortcut_label resource identifier.
	 */
	public static final int abc_menu_sym_shortcut_label;

	/**
	 * The R.string.abc_prepend_shortcut_label resource identifier.
	 */
	public static final int abc_prepend_shortcut_label;

	/**
	 * The R.string.abc_search_hint resource identifier.
	 */
	public static final int abc_search_hint = 2131623955;

	/**
	 * The R.string.abc_searchview_description_clear resource identifier.
	 */
	public static final int abc_searchview_description_clear = 2131623956;

	/**
	 * The R.string.abc_searchview_description_query resource identifier.
	 */
	public static final int abc_searchview_description_query = 2131623957;

	/**
	 * The R.string.abc_searchview_description_search resource identifier.
	 */
	public static final int abc_searchview_description_search;

	/**
	 * The R.string.abc_searchview_description_submit resource identifier.
	 */
	public static final int abc_searchview_description_submit = 2131623959;

	/**
	 * The R.string.abc_searchview_description_voice resource identifier.
	 */
	public static final int abc_searchview_description_voice = 2131623960;

	/**
	 * The R.string.abc_shareactionprovider_share_with resource identifier.
	 */
	public static final int abc_shareactionprovider_share_with = 2131623961;

	/**
	 * The R.string.abc_shareactionprovider_share_with_application resource identifier.
	 */
	public static final int abc_shareactionprovider_share_with_application = 2131623962;

	/**
	 * The R.string.abc_toolbar_collapse_description resource identifier.
	 */
	public static final int abc_toolbar_collapse_description = 2131623963;

	/**
	 * The R.string.search_menu_title resource identifier.
	 */
	public static final int search_menu_title = 2131624164;

	/**
	 * The R.string.status_bar_notification_info_overflow resource identifier.
	 */
	public static final int status_bar_notification_info_overflow = 2131624181;

	static {
		// Fields assigned here rather than at declaration are blank finals, not compile-time
		// constants. Other classes therefore read them at run time instead of copying the number
		// in, and they cannot serve as switch case labels or annotation values. Each must be
		// assigned exactly once in this block.
		abc_action_bar_up_description = 2131623938;
		// These numbers fill the gaps between the declared initializers. For example, 2131623938
		// sits between 2131623937 and 2131623939, and 2131623945 through 2131623954 follow
		// abc_capital_on at 2131623944.
		abc_activity_chooser_view_see_all = 2131623941;
		abc_activitychooserview_choose_application = 2131623942;
		abc_menu_alt_shortcut_label = 2131623945;
		abc_menu_ctrl_shortcut_label = 2131623946;
		abc_menu_delete_shortcut_label = 2131623947;
		abc_menu_enter_shortcut_label = 2131623948;
		abc_menu_function_shortcut_label = 2131623949;
		abc_menu_meta_shortcut_label = 2131623950;
		abc_menu_shift_shortcut_label = 2131623951;
		abc_menu_space_shortcut_label = 2131623952;
		abc_menu_sym_shortcut_label = 2131623953;
		abc_prepend_shortcut_label = 2131623954;
		abc_searchview_description_search = 2131623958;
	}
}
