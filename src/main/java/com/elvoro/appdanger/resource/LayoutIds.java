/*
 * Holds int id constants listed in ASCII name order. Their values run from 0x7f030000 up by one
 * per line to 0x7f03001f, so each entry's low 16 bits equal its zero-based position. They are
 * compile-time constants that javac inlines into the classes that read them.
 */
package com.elvoro.appdanger.resource;

public final class LayoutIds {
    public static final int calendar_layout = 0x7f030000;
    public static final int calendarview = 0x7f030001;
    public static final int calendarview_adapter = 0x7f030002;
    public static final int company_layout = 0x7f030003;
    public static final int frag_grid = 0x7f030004;
    public static final int frag_grid_adapter = 0x7f030005;
    public static final int frag_griddouble = 0x7f030006;
    public static final int frag_image_crop = 0x7f030007;
    public static final int frag_menu = 0x7f030008;
    public static final int frag_minimal = 0x7f030009;
    public static final int frag_top = 0x7f03000a;
    public static final int frag_top_act = 0x7f03000b;
    public static final int googlemap_layout = 0x7f03000c;
    /**
     * Worked example: graph_bar_list is at zero-based position 13, so its value is 0x7f030000 + 13
     * = 0x7f03000d. Subtracting the same base from a value gives its position.
     */
    public static final int graph_bar_list = 0x7f03000d;
    public static final int graph_pager_layout = 0x7f03000e;
    public static final int icalendarview = 0x7f03000f;
    public static final int icalendarview_adapter = 0x7f030010;
    public static final int icalendarview_layout = 0x7f030011;
    public static final int mcu_bubble_layout_left = 0x7f030012;
    public static final int mcu_bubble_layout_right = 0x7f030013;
    public static final int mcu_dialog_edit = 0x7f030014;
    public static final int mcu_dialog_edit_two = 0x7f030015;
    public static final int mcu_popup_input = 0x7f030016;
    public static final int mcu_popup_input_two = 0x7f030017;
    public static final int topbar_ptopact = 0x7f030018;
    public static final int topbar_side_list = 0x7f030019;
    public static final int toppager_layout = 0x7f03001a;
    public static final int wingroup_item = 0x7f03001b;
    public static final int wingroup_layout = 0x7f03001c;
    public static final int wingroup_list = 0x7f03001d;
    public static final int winlist_layout = 0x7f03001e;
    public static final int winlist_list = 0x7f03001f;
}
