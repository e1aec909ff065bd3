/*
 * Holds named int constants whose values ascend with the alphabetical order of the names. The
 * first block runs from 2130837512 to 2130837645. The common_signin, gridview_selector and
 * ic_plusone block is declared last but slots numerically between color_yellow and img_arrow_left.
 * No two constants here share a value, and none equals a BearingIds value, so a new number must be
 * checked against both classes.
 */
package com.elvoro.view.lib;

public final class DrawableIds {
	/**
	 * Starts at 2130837512, one above BearingIds.bearing_ww (2130837511), and continues the same
	 * alphabetical numbering.
	 */
	public static final int btn_location = 2130837512;
	public static final int bubble_layout_left = 2130837513;
	public static final int bubble_layout_right = 2130837514;
	public static final int bubble_layout_side = 2130837515;
	public static final int calendar_gridview_selector = 2130837516;
	public static final int calendar_m_left = 2130837517;
	public static final int calendar_m_right = 2130837518;
	/**
	 * The seven color_ constants run one apart, from color_blue at 2130837519 to color_yellow at
	 * 2130837525.
	 */
	public static final int color_blue = 2130837519;
	public static final int color_gray = 2130837520;
	public static final int color_orange = 2130837521;
	public static final int color_purple = 2130837522;
	public static final int color_red = 2130837523;
	public static final int color_sky = 2130837524;
	public static final int color_yellow = 2130837525;
	/**
	 * Follows ic_plusone_tall_off_client (2130837554), but neither this class nor BearingIds uses
	 * 2130837555 or 2130837556, so the numbering has gaps.
	 */
	public static final int img_arrow_left = 2130837557;
	public static final int img_arrow_right = 2130837558;
	/**
	 * The mcu_ constants span 2130837578 through 2130837608 except 2130837593, which is
	 * BearingIds.mcu_noti_hidden, so any value picked inside this run has to skip that number to
	 * stay unique.
	 */
	public static final int mcu_dot_blue = 2130837578;
	public static final int mcu_dot_red = 2130837579;
	public static final int mcu_dot_sky = 2130837580;
	public static final int mcu_dot_yellow = 2130837581;
	public static final int mcu_frag_crop = 2130837582;
	public static final int mcu_icon = 2130837583;
	public static final int mcu_menu_calendar = 2130837584;
	public static final int mcu_menu_cloud = 2130837585;
	public static final int mcu_menu_graph = 2130837586;
	public static final int mcu_menu_home = 2130837587;
	public static final int mcu_menu_key = 2130837588;
	public static final int mcu_menu_question = 2130837589;
	public static final int mcu_menu_setting = 2130837590;
	public static final int mcu_no = 2130837591;
	/**
	 * mcu_noti (2130837592) and mcu_on (2130837594) sit on either side of
	 * BearingIds.mcu_noti_hidden.
	 */
	public static final int mcu_noti = 2130837592;
	public static final int mcu_on = 2130837594;
	public static final int mcu_pause = 2130837595;
	public static final int mcu_s_no = 2130837596;
	public static final int mcu_s_unkown = 2130837597;
	public static final int mcu_s_yes = 2130837598;
	public static final int mcu_top_circle = 2130837599;
	public static final int mcu_top_delete = 2130837600;
	public static final int mcu_top_delete_all = 2130837601;
	public static final int mcu_top_edit = 2130837602;
	public static final int mcu_top_import = 2130837603;
	public static final int mcu_top_new = 2130837604;
	public static final int mcu_top_save = 2130837605;
	public static final int mcu_top_search = 2130837606;
	public static final int mcu_unknown = 2130837607;
	public static final int mcu_yes = 2130837608;
	/**
	 * The table_ names come in triples with the base name one below its variants, as in
	 * table_check 2130837610, table_check_off 2130837611 and table_check_on 2130837612.
	 * table_search stands alone at 2130837625.
	 */
	public static final int table_check = 2130837610;
	public static final int table_check_off = 2130837611;
	public static final int table_check_on = 2130837612;
	public static final int table_chevron = 2130837613;
	public static final int table_chevron_default = 2130837614;
	public static final int table_chevron_white = 2130837615;
	public static final int table_delete = 2130837616;
	public static final int table_delete_off = 2130837617;
	public static final int table_delete_on = 2130837618;
	public static final int table_edit = 2130837619;
	public static final int table_edit_off = 2130837620;
	public static final int table_edit_on = 2130837621;
	public static final int table_red = 2130837622;
	public static final int table_red_off = 2130837623;
	public static final int table_red_on = 2130837624;
	public static final int table_search = 2130837625;
	/**
	 * The four topbar_ constants run from 2130837626 to 2130837629, in alphabetical order of their
	 * suffixes.
	 */
	public static final int topbar_home_down = 2130837626;
	public static final int topbar_home_home = 2130837627;
	public static final int topbar_home_home_back = 2130837628;
	public static final int topbar_home_up = 2130837629;
	/**
	 * The window_ constants span 2130837630 (window_add) to 2130837640 (window_title_edge), each
	 * one apart.
	 */
	public static final int window_add = 2130837630;
	public static final int window_backup = 2130837631;
	public static final int window_check = 2130837632;
	public static final int window_chevron = 2130837633;
	public static final int window_del = 2130837634;
	public static final int window_edit = 2130837635;
	public static final int window_off = 2130837636;
	public static final int window_on = 2130837637;
	public static final int window_restore = 2130837638;
	public static final int window_right_edge = 2130837639;
	public static final int window_title_edge = 2130837640;
	/**
	 * The wingroup_ values take 2130837641 to 2130837644, and winlist_middle follows at
	 * 2130837645, the highest value in the class.
	 */
	public static final int wingroup_bottom = 2130837641;
	public static final int wingroup_middle = 2130837642;
	public static final int wingroup_single = 2130837643;
	public static final int wingroup_top = 2130837644;
	public static final int winlist_middle = 2130837645;
	/**
	 * The twelve icon variants run from 2130837526 to 2130837537 and the twelve text variants from
	 * 2130837538 to 2130837549, each sorted by suffix, so icon_dark 2130837526 precedes
	 * icon_disabled_dark 2130837527.
	 */
	public static final int common_signin_btn_icon_dark = 2130837526;
	public static final int common_signin_btn_icon_disabled_dark = 2130837527;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837528;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837529;
	public static final int common_signin_btn_icon_disabled_light = 2130837530;
	public static final int common_signin_btn_icon_focus_dark = 2130837531;
	public static final int common_signin_btn_icon_focus_light = 2130837532;
	public static final int common_signin_btn_icon_light = 2130837533;
	public static final int common_signin_btn_icon_normal_dark = 2130837534;
	public static final int common_signin_btn_icon_normal_light = 2130837535;
	public static final int common_signin_btn_icon_pressed_dark = 2130837536;
	public static final int common_signin_btn_icon_pressed_light = 2130837537;
	/**
	 * Has the same name as CommonResIds.common_signin_btn_text_dark, which is 2130968608 there, so
	 * an unqualified or static-imported use must resolve to the intended class.
	 */
	public static final int common_signin_btn_text_dark = 2130837538;
	public static final int common_signin_btn_text_disabled_dark = 2130837539;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837540;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837541;
	public static final int common_signin_btn_text_disabled_light = 2130837542;
	public static final int common_signin_btn_text_focus_dark = 2130837543;
	public static final int common_signin_btn_text_focus_light = 2130837544;
	public static final int common_signin_btn_text_light = 2130837545;
	public static final int common_signin_btn_text_normal_dark = 2130837546;
	public static final int common_signin_btn_text_normal_light = 2130837547;
	public static final int common_signin_btn_text_pressed_dark = 2130837548;
	public static final int common_signin_btn_text_pressed_light = 2130837549;
	/**
	 * Sits at 2130837550, between the common_signin block and the four ic_plusone constants
	 * (2130837551 to 2130837554).
	 */
	public static final int gridview_selector = 2130837550;
	public static final int ic_plusone_medium_off_client = 2130837551;
	public static final int ic_plusone_small_off_client = 2130837552;
	public static final int ic_plusone_standard_off_client = 2130837553;
	public static final int ic_plusone_tall_off_client = 2130837554;
}
