/*
 * Holds nine compile-time int constants, running consecutively from 2130837504 to 2130837511 for
 * the bearing_ names, and none repeats a DrawableIds value.
 */
package com.elvoro.bearing;

public final class BearingIds {
	public static final int bearing_ee = 2130837504;
	public static final int bearing_es = 2130837505;
	public static final int bearing_ne = 2130837506;
	public static final int bearing_nn = 2130837507;
	public static final int bearing_ss = 2130837508;
	public static final int bearing_sw = 2130837509;
	public static final int bearing_wn = 2130837510;
	public static final int bearing_ww = 2130837511;
	/**
	 * 2130837593 falls between DrawableIds.mcu_noti (2130837592) and mcu_on (2130837594), matching
	 * the alphabetical place of its name.
	 */
	public static final int mcu_noti_hidden = 2130837593;
}
