/*
 * Holds 34 compile-time int constants whose values cover 2130968576 through 2130968609, each
 * number used exactly once. The three declaration groups are not in numeric order, so a constant's
 * value cannot be inferred from its position in the class. Javac inlines these values into every
 * reader, so changing one needs a recompile of those classes.
 */
package com.elvoro.view.lib;

public final class CommonResIds {
	public static final int back_gray_light_light = 2130968591;
	public static final int back_gray_light_light_light = 2130968592;
	public static final int back_top_black_light = 2130968594;
	public static final int back_white = 2130968593;
	public static final int text_gray_light = 2130968586;
	public static final int time_bule_dark = 2130968601;
	public static final int time_text_gray_dark = 2130968602;
	public static final int time_text_gray_light = 2130968604;
	public static final int time_text_gray_mid = 2130968603;
	
	public static final int common_action_bar_splitter = 2130968585;
	/**
	 * The dark text states run default, pressed, disabled, focused from 2130968576, and each
	 * light_text state equals its dark counterpart plus four; for example, pressed goes from
	 * 2130968577 to 2130968581.
	 */
	public static final int common_signin_btn_dark_text_default = 2130968576;
	public static final int common_signin_btn_dark_text_disabled = 2130968578;
	public static final int common_signin_btn_dark_text_focused = 2130968579;
	public static final int common_signin_btn_dark_text_pressed = 2130968577;
	public static final int common_signin_btn_default_background = 2130968584;
	public static final int common_signin_btn_light_text_default = 2130968580;
	public static final int common_signin_btn_light_text_disabled = 2130968582;
	public static final int common_signin_btn_light_text_focused = 2130968583;
	public static final int common_signin_btn_light_text_pressed = 2130968581;
	public static final int text_bule_dark = 2130968589;
	public static final int text_gray_dark = 2130968588;
	public static final int text_gray_mid = 2130968587;

	public static final int back_window_end_default = 2130968598;
	public static final int back_window_end_pressed = 2130968596;
	public static final int back_window_start_default = 2130968597;
	public static final int back_window_start_pressed = 2130968595;
	public static final int text_blue_light = 2130968590;
	public static final int time_back_default = 2130968599;
	public static final int time_bule_light = 2130968600;
	public static final int time_text_week_mon = 2130968607;
	public static final int time_text_week_sat = 2130968605;
	public static final int time_text_week_sun = 2130968606;
	/**
	 * Shares its name with DrawableIds.common_signin_btn_text_dark (2130837538) but not its value,
	 * so the class a reference names decides which number it gets.
	 */
	public static final int common_signin_btn_text_dark = 2130968608;
	public static final int common_signin_btn_text_light = 2130968609;
}
