/*
 * Holds int id constants whose values all share the 0x7f04 high half, with the entry in the low 16
 * bits. Because they are compile-time constants, javac copies them into every class that reads
 * them, so changing a value means recompiling those readers.
 */
package com.elvoro.appdanger.resource;

public final class ColorIds {
    /**
     * Together the two blocks use each entry from 0x00 to 0x21 exactly once, out of declaration
     * order. For example, the dark-text default is 0x7f040000, while its pressed state is
     * 0x7f040001 and its disabled state 0x7f040002.
     */
    public static final int common_action_bar_splitter = 0x7f040009;
    public static final int common_signin_btn_default_background = 0x7f040008;
    public static final int common_signin_btn_dark_text_default = 0x7f040000;
    public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
    public static final int common_signin_btn_dark_text_focused = 0x7f040003;
    public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
    public static final int common_signin_btn_light_text_default = 0x7f040004;
    public static final int common_signin_btn_light_text_disabled = 0x7f040006;
    public static final int common_signin_btn_light_text_focused = 0x7f040007;
    public static final int common_signin_btn_light_text_pressed = 0x7f040005;
    public static final int text_blue_light = 0x7f04000e;
    public static final int text_bule_dark = 0x7f04000d;
    public static final int text_gray_dark = 0x7f04000c;
    public static final int text_gray_light = 0x7f04000a;
    public static final int text_gray_mid = 0x7f04000b;
    
    /**
     * Entries 0x20 and 0x21 lead this block. common_signin_btn_text_dark here is 0x7f040020, a
     * different constant from the DrawableIds one of the same name (0x7f020022), so always qualify
     * it by class.
     */
    public static final int common_signin_btn_text_dark = 0x7f040020;
    public static final int common_signin_btn_text_light = 0x7f040021;
    public static final int back_gray_light_light = 0x7f04000f;
    public static final int back_gray_light_light_light = 0x7f040010;
    public static final int back_white = 0x7f040011;
    public static final int back_top_black_light = 0x7f040012;
    public static final int back_window_start_pressed = 0x7f040013;
    public static final int back_window_end_pressed = 0x7f040014;
    public static final int back_window_start_default = 0x7f040015;
    public static final int back_window_end_default = 0x7f040016;
    public static final int time_back_default = 0x7f040017;
    public static final int time_bule_dark = 0x7f040019;
    public static final int time_bule_light = 0x7f040018;
    public static final int time_text_gray_dark = 0x7f04001a;
    public static final int time_text_gray_light = 0x7f04001c;
    public static final int time_text_gray_mid = 0x7f04001b;
    public static final int time_text_week_mon = 0x7f04001f;
    public static final int time_text_week_sat = 0x7f04001d;
    public static final int time_text_week_sun = 0x7f04001e;
}
