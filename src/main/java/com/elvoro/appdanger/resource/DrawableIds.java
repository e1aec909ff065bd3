/*
 * Holds int id constants that share the 0x7f02 high half. Names are listed in ASCII order, and
 * values rise by exactly one per line from 0x7f020000 (bearing_ee) to 0x7f02008d (winlist_middle),
 * so the low 16 bits of each value equal the entry's zero-based position. All are compile-time
 * constants that javac inlines into each class that reads them, so a changed value only reaches
 * those classes once they are recompiled.
 */
package com.elvoro.appdanger.resource;

public final class DrawableIds {
    /**
     * The eight bearing_ entries take 0x00 to 0x07 in the name order ee, es, ne, nn, ss, sw, wn,
     * ww, so bearing_ww, the eighth, is 0x7f020007.
     */
    public static final int bearing_ee = 0x7f020000;
    public static final int bearing_es = 0x7f020001;
    public static final int bearing_ne = 0x7f020002;
    public static final int bearing_nn = 0x7f020003;
    public static final int bearing_ss = 0x7f020004;
    public static final int bearing_sw = 0x7f020005;
    public static final int bearing_wn = 0x7f020006;
    public static final int bearing_ww = 0x7f020007;
    public static final int btn_location = 0x7f020008;
    /**
     * bubble_layout_left, right and side are 0x09, 0x0a and 0x0b, with btn_location just before
     * them at 0x08. Consecutive values follow name order alone.
     */
    public static final int bubble_layout_left = 0x7f020009;
    public static final int bubble_layout_right = 0x7f02000a;
    public static final int bubble_layout_side = 0x7f02000b;
    /**
     * The calendar_ entries 0x0c to 0x0e sort before color_ because calendar precedes color in
     * ASCII.
     */
    public static final int calendar_gridview_selector = 0x7f02000c;
    public static final int calendar_m_left = 0x7f02000d;
    public static final int calendar_m_right = 0x7f02000e;
    /**
     * The seven color_ entries run from 0x0f (color_blue) to 0x15 (color_yellow).
     */
    public static final int color_blue = 0x7f02000f;
    public static final int color_gray = 0x7f020010;
    public static final int color_orange = 0x7f020011;
    public static final int color_purple = 0x7f020012;
    public static final int color_red = 0x7f020013;
    public static final int color_sky = 0x7f020014;
    public static final int color_yellow = 0x7f020015;
    /**
     * The twenty-four common_signin_btn_ entries take 0x16 to 0x2d: icon variants 0x16 to 0x21 and
     * text variants 0x22 to 0x2d. common_signin_btn_text_dark here (0x7f020022) is a different
     * constant from ColorIds.common_signin_btn_text_dark (0x7f040020).
     */
    public static final int common_signin_btn_icon_dark = 0x7f020016;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020017;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020018;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020019;
    public static final int common_signin_btn_icon_disabled_light = 0x7f02001a;
    public static final int common_signin_btn_icon_focus_dark = 0x7f02001b;
    public static final int common_signin_btn_icon_focus_light = 0x7f02001c;
    public static final int common_signin_btn_icon_light = 0x7f02001d;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02001e;
    public static final int common_signin_btn_icon_normal_light = 0x7f02001f;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020020;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020021;
    public static final int common_signin_btn_text_dark = 0x7f020022;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020023;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020024;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020025;
    public static final int common_signin_btn_text_disabled_light = 0x7f020026;
    public static final int common_signin_btn_text_focus_dark = 0x7f020027;
    public static final int common_signin_btn_text_focus_light = 0x7f020028;
    public static final int common_signin_btn_text_light = 0x7f020029;
    public static final int common_signin_btn_text_normal_dark = 0x7f02002a;
    public static final int common_signin_btn_text_normal_light = 0x7f02002b;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02002c;
    public static final int common_signin_btn_text_pressed_light = 0x7f02002d;
    public static final int gridview_selector = 0x7f02002e;
    /**
     * The four ic_plusone_ entries are 0x2f to 0x32.
     */
    public static final int ic_plusone_medium_off_client = 0x7f02002f;
    public static final int ic_plusone_small_off_client = 0x7f020030;
    public static final int ic_plusone_standard_off_client = 0x7f020031;
    public static final int ic_plusone_tall_off_client = 0x7f020032;
    /**
     * icon and icon_noti are 0x33 and 0x34. As a worked check, icon_noti is entry 52 counted from
     * zero, and 0x7f020000 + 52 = 0x7f020034.
     */
    public static final int icon = 0x7f020033;
    public static final int icon_noti = 0x7f020034;
    public static final int img_arrow_left = 0x7f020035;
    public static final int img_arrow_right = 0x7f020036;
    /**
     * The nineteen left_icon_ entries run from 0x37 (audio) to 0x49 (user).
     */
    public static final int left_icon_audio = 0x7f020037;
    public static final int left_icon_bookmark = 0x7f020038;
    public static final int left_icon_calendar = 0x7f020039;
    public static final int left_icon_calllog = 0x7f02003a;
    public static final int left_icon_callnum = 0x7f02003b;
    public static final int left_icon_contact = 0x7f02003c;
    public static final int left_icon_control = 0x7f02003d;
    public static final int left_icon_info = 0x7f02003e;
    public static final int left_icon_install = 0x7f02003f;
    public static final int left_icon_internet = 0x7f020040;
    public static final int left_icon_location = 0x7f020041;
    public static final int left_icon_nfc = 0x7f020042;
    public static final int left_icon_pay = 0x7f020043;
    public static final int left_icon_push = 0x7f020044;
    public static final int left_icon_scan = 0x7f020045;
    public static final int left_icon_sms = 0x7f020046;
    public static final int left_icon_state = 0x7f020047;
    public static final int left_icon_storage = 0x7f020048;
    public static final int left_icon_user = 0x7f020049;
    /**
     * The mcu_ block spans 0x4a to 0x68, and the mcu_dot_ entries sit at 0x4a to 0x4d.
     */
    public static final int mcu_dot_blue = 0x7f02004a;
    public static final int mcu_dot_red = 0x7f02004b;
    public static final int mcu_dot_sky = 0x7f02004c;
    public static final int mcu_dot_yellow = 0x7f02004d;
    public static final int mcu_frag_crop = 0x7f02004e;
    public static final int mcu_icon = 0x7f02004f;
    /**
     * The seven mcu_menu_ entries take 0x50 to 0x56.
     */
    public static final int mcu_menu_calendar = 0x7f020050;
    public static final int mcu_menu_cloud = 0x7f020051;
    public static final int mcu_menu_graph = 0x7f020052;
    public static final int mcu_menu_home = 0x7f020053;
    public static final int mcu_menu_key = 0x7f020054;
    public static final int mcu_menu_question = 0x7f020055;
    public static final int mcu_menu_setting = 0x7f020056;
    public static final int mcu_no = 0x7f020057;
    public static final int mcu_noti = 0x7f020058;
    public static final int mcu_noti_hidden = 0x7f020059;
    public static final int mcu_on = 0x7f02005a;
    public static final int mcu_pause = 0x7f02005b;
    public static final int mcu_s_no = 0x7f02005c;
    public static final int mcu_s_unkown = 0x7f02005d;
    public static final int mcu_s_yes = 0x7f02005e;
    /**
     * The mcu_top_ entries run 0x5f to 0x66, followed by mcu_unknown at 0x67 and mcu_yes at 0x68.
     * mcu_s_unkown (0x5d) and mcu_unknown (0x67) are separate constants.
     */
    public static final int mcu_top_circle = 0x7f02005f;
    public static final int mcu_top_delete = 0x7f020060;
    public static final int mcu_top_delete_all = 0x7f020061;
    public static final int mcu_top_edit = 0x7f020062;
    public static final int mcu_top_import = 0x7f020063;
    public static final int mcu_top_new = 0x7f020064;
    public static final int mcu_top_save = 0x7f020065;
    public static final int mcu_top_search = 0x7f020066;
    public static final int mcu_unknown = 0x7f020067;
    public static final int mcu_yes = 0x7f020068;
    public static final int side_app_all = 0x7f020069;
    /**
     * Each table_ trio is adjacent, for example table_check, table_check_off and table_check_on at
     * 0x6a, 0x6b and 0x6c. That adjacency comes only from name order, so look ids up by name
     * rather than adding offsets.
     */
    public static final int table_check = 0x7f02006a;
    public static final int table_check_off = 0x7f02006b;
    public static final int table_check_on = 0x7f02006c;
    public static final int table_chevron = 0x7f02006d;
    public static final int table_chevron_default = 0x7f02006e;
    public static final int table_chevron_white = 0x7f02006f;
    public static final int table_delete = 0x7f020070;
    public static final int table_delete_off = 0x7f020071;
    public static final int table_delete_on = 0x7f020072;
    public static final int table_edit = 0x7f020073;
    public static final int table_edit_off = 0x7f020074;
    public static final int table_edit_on = 0x7f020075;
    public static final int table_red = 0x7f020076;
    public static final int table_red_off = 0x7f020077;
    public static final int table_red_on = 0x7f020078;
    public static final int table_search = 0x7f020079;
    /**
     * The topbar_home_ entries take 0x7a to 0x7d in the name order down, home, home_back, up.
     */
    public static final int topbar_home_down = 0x7f02007a;
    public static final int topbar_home_home = 0x7f02007b;
    public static final int topbar_home_home_back = 0x7f02007c;
    public static final int topbar_home_up = 0x7f02007d;
    /**
     * The window_ entries run from 0x7e (window_add) to 0x88 (window_title_edge).
     */
    public static final int window_add = 0x7f02007e;
    public static final int window_backup = 0x7f02007f;
    public static final int window_check = 0x7f020080;
    public static final int window_chevron = 0x7f020081;
    public static final int window_del = 0x7f020082;
    public static final int window_edit = 0x7f020083;
    public static final int window_off = 0x7f020084;
    public static final int window_on = 0x7f020085;
    public static final int window_restore = 0x7f020086;
    public static final int window_right_edge = 0x7f020087;
    public static final int window_title_edge = 0x7f020088;
    /**
     * The wingroup_ entries take 0x89 to 0x8c, and winlist_middle closes the list at 0x8d, the
     * highest value here.
     */
    public static final int wingroup_bottom = 0x7f020089;
    public static final int wingroup_middle = 0x7f02008a;
    public static final int wingroup_single = 0x7f02008b;
    public static final int wingroup_top = 0x7f02008c;
    public static final int winlist_middle = 0x7f02008d;
}
