/*
 * Holds 32 compile-time int constants numbered consecutively from 2130903040 to 2130903071 in
 * declaration order, which is also the alphabetical order of their names. Their range overlaps no
 * other ID class here, so a layout value never equals a drawable or colour value. Inserting a name
 * mid-list while keeping this order would shift every later value and force a recompile of each
 * reader.
 */
package com.elvoro.view.lib;

public final class LayoutIds {
	/**
	 * Takes the lowest value, and each following constant is exactly one higher.
	 */
	public static final int calendar_layout = 2130903040;
	public static final int calendarview = 2130903041;
	public static final int calendarview_adapter = 2130903042;
	public static final int company_layout = 2130903043;
	public static final int frag_grid = 2130903044;
	public static final int frag_grid_adapter = 2130903045;
	public static final int frag_griddouble = 2130903046;
	public static final int frag_image_crop = 2130903047;
	public static final int frag_menu = 2130903048;
	public static final int frag_minimal = 2130903049;
	public static final int frag_top = 2130903050;
	public static final int frag_top_act = 2130903051;
	public static final int googlemap_layout = 2130903052;
	public static final int graph_bar_list = 2130903053;
	public static final int graph_pager_layout = 2130903054;
	public static final int icalendarview = 2130903055;
	public static final int icalendarview_adapter = 2130903056;
	public static final int icalendarview_layout = 2130903057;
	/**
	 * The 19th entry, so its value is 2130903040 plus 18, or 2130903058.
	 */
	public static final int mcu_bubble_layout_left = 2130903058;
	public static final int mcu_bubble_layout_right = 2130903059;
	public static final int mcu_dialog_edit = 2130903060;
	public static final int mcu_dialog_edit_two = 2130903061;
	public static final int mcu_popup_input = 2130903062;
	public static final int mcu_popup_input_two = 2130903063;
	public static final int topbar_ptopact = 2130903064;
	public static final int topbar_side_list = 2130903065;
	public static final int toppager_layout = 2130903066;
	public static final int wingroup_item = 2130903067;
	public static final int wingroup_layout = 2130903068;
	public static final int wingroup_list = 2130903069;
	public static final int winlist_layout = 2130903070;
	/**
	 * Ends the run at 2130903071, which is 2130903040 plus 31 for the 32nd constant.
	 */
	public static final int winlist_list = 2130903071;
}
