/*
 * Gathers integer constants that name string resources, so other classes can refer to each text by
 * a field name instead of a bare number. The class has no state and no methods. Each field is a
 * static final int with a constant initializer, so the compiler copies its value into every class
 * that reads it and it can serve as a switch case label. A changed value here reaches those
 * classes only after they are recompiled. Fields are grouped by name prefix, but their declaration
 * order often differs from the numeric order of their values.
 */
package com.elvoro.appdanger.resource;

/**
 * StringIds.java : 문자열 Resource Id의 집합
 */

public final class StringIds {

	/**
	 * Its value sits between help_data (0x…80) and help_one_sub (0x…82), so groups interleave by
	 * value. To find a field's numeric neighbours, search by value, not by position in this class.
	 */
	public static final int app_name = 0x7f050081;
	/**
	 * The five upgrade values run from 0x…4d to 0x…51. right_no (0x…4f) is one lower than
	 * right_yes (0x…50) even though it is declared after it.
	 */
	public static final int setting_upgrade_title = 0x7f05004d;
	public static final int setting_upgrade_sub = 0x7f05004e;
	public static final int setting_upgrade_right_yes = 0x7f050050;
	public static final int setting_upgrade_right_no = 0x7f05004f;
	public static final int setting_upgrade_cont = 0x7f050051;
	
	/**
	 * These three take 0x…4a to 0x…4c. The mintime fields then use four consecutive values, 0x…52
	 * to 0x…55 (title, sub, unit, pop_text), and mindistance uses three, 0x…56 to 0x…58.
	 */
	public static final int uitable_no_date_location = 0x7f05004a;
	public static final int uitable_no_date_item = 0x7f05004b;
	public static final int map_no_google_play = 0x7f05004c;
	public static final int setting_location_mintime_title = 0x7f050052;
	public static final int setting_location_mintime_sub = 0x7f050053;
	public static final int setting_location_mintime_unit = 0x7f050054;
	public static final int setting_location_mintime_pop_text = 0x7f050055;
	public static final int setting_location_mindistance_title = 0x7f050056;
	public static final int setting_location_mindistance_sub = 0x7f050057;
	public static final int setting_location_mindistance_unit = 0x7f050058;
	
	/**
	 * The location fields down to location_nameinput take 0x…59 to 0x…5f in declaration order.
	 * location_setting is the exception at 0x…49, next to mcu_data_backup (0x…48).
	 */
	public static final int location_ticker_at = 0x7f050059;
	public static final int location_range = 0x7f05005a;
	public static final int location_input_name = 0x7f05005b;
	public static final int location_input_search =  0x7f05005c;
	public static final int location_no_more_loc = 0x7f05005d;
	public static final int location_info = 0x7f05005e;
	public static final int location_nameinput = 0x7f05005f;
	public static final int location_setting = 0x7f050049;
	
	/**
	 * For suffixes 36 to 44 the value is 0x7f050063 + (n − 36); for example, mcu_backup_40 gives
	 * 0x7f050067.
	 */
	public static final int mcu_backup_36 = 0x7f050063;
	public static final int mcu_backup_37 = 0x7f050064;
	public static final int mcu_backup_38 = 0x7f050065;
	public static final int mcu_backup_39 = 0x7f050066;
	public static final int mcu_backup_40 = 0x7f050067;
	public static final int mcu_backup_41 = 0x7f050068;
	public static final int mcu_backup_42 = 0x7f050069;
	public static final int mcu_backup_43 = 0x7f05006a;
	public static final int mcu_backup_44 = 0x7f05006b;
	/**
	 * The suffixes jump from 44 to 46 while the values stay consecutive (0x…6b, then 0x…6c). From
	 * here on the value is 0x7f05006c + (n − 46), so mcu_backup_60 gives 0x…7a; the suffix is not
	 * a fixed offset from the first value.
	 */
	public static final int mcu_backup_46 = 0x7f05006c;
	public static final int mcu_backup_47 = 0x7f05006d;
	public static final int mcu_backup_48 = 0x7f05006e;
	public static final int mcu_backup_49 = 0x7f05006f;
	public static final int mcu_backup_50 = 0x7f050070;
	public static final int mcu_backup_51 = 0x7f050071;
	public static final int mcu_backup_52 = 0x7f050072;
	public static final int mcu_backup_53 = 0x7f050073;
	public static final int mcu_backup_54 = 0x7f050074;
	public static final int mcu_backup_55 = 0x7f050075;
	public static final int mcu_backup_56 = 0x7f050076;
	public static final int mcu_backup_57 = 0x7f050077;
	public static final int mcu_backup_58 = 0x7f050078;
	public static final int mcu_backup_59 = 0x7f050079;
	public static final int mcu_backup_60 = 0x7f05007a;
	/**
	 * The three message fields take 0x…60 to 0x…62, directly after location_nameinput (0x…5f).
	 */
	public static final int message_long_delete = 0x7f050060;
	public static final int message_no_value = 0x7f050061;
	public static final int message_stop = 0x7f050062;
	/**
	 * These three are not consecutive (0x…48, 0x…3f, 0x…41). The gap at 0x…40 holds mcu_notistop,
	 * declared at the end of the class.
	 */
	public static final int mcu_data_backup = 0x7f050048;
	public static final int mcu_nodata = 0x7f05003f;
	public static final int mcu_nodata_toast = 0x7f050041;
	
	/**
	 * The search hint, year and month take 0x…45 to 0x…47 in declaration order.
	 */
	public static final int mcu_location_search_hint = 0x7f050045;
	public static final int mcu_year = 0x7f050046;
	public static final int mcu_month = 0x7f050047;
	
	/**
	 * These three are declared in descending value order: 0x…44, 0x…43, 0x…42.
	 */
	public static final int mcu_top_home = 0x7f050044;
	public static final int mcu_menu_key_help = 0x7f050043;
	public static final int mcu_longclick = 0x7f050042;
	
	/**
	 * The applist and packageman fields take 0x…c4 to 0x…c9, right after appgroup_footer (0x…c3).
	 */
	public static final int applist_toast = 0x7f0500c4;
	public static final int applist_intent = 0x7f0500c5;
	public static final int packageman_scan = 0x7f0500c6;
	public static final int packageman_scan_finish = 0x7f0500c7;
	public static final int packageman_scan_ticker = 0x7f0500c8;
	public static final int packageman_scan_error = 0x7f0500c9;
	
	/**
	 * The scan and sum groups come in triples: base value v, ticker v+1, desc v+2. For example,
	 * record is 0x…ca/cb/cc and micro_pay is 0x…d3/d4/d5.
	 */
	public static final int perminfo_scan_record = 0x7f0500ca;
	public static final int perminfo_scan_record_ticker = 0x7f0500cb;
	public static final int perminfo_scan_record_desc = 0x7f0500cc;
	public static final int perminfo_scan_control = 0x7f0500cd;
	public static final int perminfo_scan_control_ticker = 0x7f0500ce;
	public static final int perminfo_scan_control_desc = 0x7f0500cf;
	public static final int perminfo_scan_traffic = 0x7f0500d0;
	public static final int perminfo_scan_traffic_ticker = 0x7f0500d1;
	public static final int perminfo_scan_traffic_desc = 0x7f0500d2;
	public static final int perminfo_sum_micro_pay = 0x7f0500d3;
	public static final int perminfo_sum_micro_pay_ticker = 0x7f0500d4;
	public static final int perminfo_sum_micro_pay_desc = 0x7f0500d5;
	/**
	 * The etc groups are pairs with no ticker, name v and desc v+1: 0x…d6/d7, 0x…d8/d9 and
	 * 0x…da/db.
	 */
	public static final int perminfo_etc_group_private = 0x7f0500d6;
	public static final int perminfo_etc_group_private_desc = 0x7f0500d7;
	public static final int perminfo_etc_app_all = 0x7f0500d8;
	public static final int perminfo_etc_app_all_desc = 0x7f0500d9;
	public static final int perminfo_etc_unknown_all = 0x7f0500da;
	public static final int perminfo_etc_unknown_all_desc = 0x7f0500db;
	/**
	 * The perm pairs continue this pattern from 0x…dc to 0x…f5. Each name has an even value and
	 * its desc is one higher, for example sms at 0x…e0 and sms_desc at 0x…e1.
	 */
	public static final int perminfo_perm_storage = 0x7f0500dc;
	public static final int perminfo_perm_storage_desc = 0x7f0500dd;
	public static final int perminfo_perm_contact = 0x7f0500de;
	public static final int perminfo_perm_contact_desc = 0x7f0500df;
	public static final int perminfo_perm_sms = 0x7f0500e0;
	public static final int perminfo_perm_sms_desc = 0x7f0500e1;
	public static final int perminfo_perm_phone_number = 0x7f0500e2;
	public static final int perminfo_perm_phone_number_desc = 0x7f0500e3;
	public static final int perminfo_perm_call_log = 0x7f0500e4;
	public static final int perminfo_perm_call_log_desc = 0x7f0500e5;
	public static final int perminfo_perm_calendar = 0x7f0500e6;
	public static final int perminfo_perm_calendar_desc = 0x7f0500e7;
	public static final int perminfo_perm_location = 0x7f0500e8;
	public static final int perminfo_perm_location_desc = 0x7f0500e9;
	public static final int perminfo_perm_internet_history = 0x7f0500ea;
	public static final int perminfo_perm_internet_history_desc = 0x7f0500eb;
	public static final int perminfo_perm_push_message = 0x7f0500ec;
	public static final int perminfo_perm_push_message_desc = 0x7f0500ed;
	public static final int perminfo_perm_nfc = 0x7f0500ee;
	public static final int perminfo_perm_nfc_desc = 0x7f0500ef;
	public static final int perminfo_perm_user = 0x7f0500f0;
	public static final int perminfo_perm_user_desc = 0x7f0500f1;
	public static final int perminfo_perm_record = 0x7f0500f2;
	public static final int perminfo_perm_record_desc = 0x7f0500f3;
	public static final int perminfo_perm_control = 0x7f0500f4;
	public static final int perminfo_perm_control_desc = 0x7f0500f5;
	/**
	 * These two take 0x…c1 and 0x…c2, just below appgroup_footer. They are declared here although
	 * the other appdetail fields start further down.
	 */
	public static final int appdetail_perm_info_info = 0x7f0500c1;
	public static final int appdetail_perm_info_ok = 0x7f0500c2;
	/**
	 * The sign-in pair takes 0x…12 and 0x…13. It falls between the common_google_play_services
	 * block (0x…00 to 0x…11) and the auth_client block (0x…14 to 0x…19).
	 */
	public static final int common_signin_button_text = 0x7f050012;
	public static final int common_signin_button_text_long = 0x7f050013;
	/**
	 * help_what (0x…7b) starts a run that continues further down: who 0x…7c, benefit 0x…7d, key
	 * 0x…7e, how 0x…7f and data 0x…80.
	 */
	public static final int help_what = 0x7f05007b;
	/**
	 * The s_ fields are declared in text order (1, 10, 11 … 19, 2, 20 …), but their values follow
	 * the numeric suffix: s_n = 0x7f05008e + (n − 1). So s_10 gives 0x…97 and s_25 gives 0x…a6.
	 */
	public static final int s_1 = 0x7f05008e;
	public static final int s_10 = 0x7f050097;
	public static final int s_11 = 0x7f050098;
	public static final int s_12 = 0x7f050099;
	public static final int s_13 = 0x7f05009a;
	public static final int s_14 = 0x7f05009b;
	public static final int s_15 = 0x7f05009c;
	public static final int s_16 = 0x7f05009d;
	public static final int s_17 = 0x7f05009e;
	public static final int s_18 = 0x7f05009f;
	public static final int s_19 = 0x7f0500a0;
	public static final int s_2 = 0x7f05008f;
	public static final int s_20 = 0x7f0500a1;
	public static final int s_21 = 0x7f0500a2;
	public static final int s_22 = 0x7f0500a3;
	public static final int s_23 = 0x7f0500a4;
	public static final int s_24 = 0x7f0500a5;
	public static final int s_25 = 0x7f0500a6;
	public static final int s_3 = 0x7f050090;
	public static final int s_4 = 0x7f050091;
	public static final int s_5 = 0x7f050092;
	public static final int s_6 = 0x7f050093;
	public static final int s_7 = 0x7f050094;
	public static final int s_8 = 0x7f050095;
	public static final int s_9 = 0x7f050096;
	public static final int help_who = 0x7f05007c;
	public static final int help_how = 0x7f05007f;
	public static final int help_benefit = 0x7f05007d;

	public static final int help_key = 0x7f05007e;
	public static final int help_data = 0x7f050080;

	/**
	 * Each help pair is sub v and con v+1, running from one (0x…82/83) to six (0x…8c/8d). The next
	 * value, 0x…8e, belongs to s_1.
	 */
	public static final int help_one_sub = 0x7f050082;
	public static final int help_one_con = 0x7f050083;

	public static final int help_two_sub = 0x7f050084;
	public static final int help_two_con = 0x7f050085;

	public static final int help_thr_sub = 0x7f050086;
	public static final int help_thr_con = 0x7f050087;

	public static final int help_fou_sub = 0x7f050088;
	public static final int help_fou_con = 0x7f050089;

	public static final int help_fiv_sub = 0x7f05008a;
	public static final int help_fiv_con = 0x7f05008b;

	public static final int help_six_sub = 0x7f05008c;
	public static final int help_six_con = 0x7f05008d;
	/**
	 * This block holds the lowest values, 0x…00 to 0x…11. Within a topic the fields are declared
	 * in reverse value order; for example, enable button, text and title are 0x…06, 0x…05 and
	 * 0x…04.
	 */
	public static final int common_google_play_services_enable_button = 0x7f050006;
	public static final int common_google_play_services_enable_text = 0x7f050005;
	public static final int common_google_play_services_enable_title = 0x7f050004;
	public static final int common_google_play_services_install_button = 0x7f050003;
	public static final int common_google_play_services_install_text_phone = 0x7f050001;
	public static final int common_google_play_services_install_text_tablet = 0x7f050002;
	public static final int common_google_play_services_install_title = 0x7f050000;
	public static final int common_google_play_services_invalid_account_text = 0x7f05000c;
	public static final int common_google_play_services_invalid_account_title = 0x7f05000b;
	public static final int common_google_play_services_network_error_text = 0x7f05000a;
	public static final int common_google_play_services_network_error_title = 0x7f050009;
	public static final int common_google_play_services_unknown_issue = 0x7f05000d;
	public static final int common_google_play_services_unsupported_date_text = 0x7f050010;
	public static final int common_google_play_services_unsupported_text = 0x7f05000f;
	public static final int common_google_play_services_unsupported_title = 0x7f05000e;
	public static final int common_google_play_services_update_button = 0x7f050011;
	public static final int common_google_play_services_update_text = 0x7f050008;
	public static final int common_google_play_services_update_title = 0x7f050007;
	/**
	 * The auth_client fields take 0x…14 to 0x…19 in declaration order, directly below mcu_menu
	 * (0x…1a).
	 */
	public static final int auth_client_using_bad_version_title = 0x7f050014;
	public static final int auth_client_needs_enabling_title = 0x7f050015;
	public static final int auth_client_needs_installation_title = 0x7f050016;
	public static final int auth_client_needs_update_title = 0x7f050017;
	public static final int auth_client_play_services_err_notification_msg = 0x7f050018;
	public static final int auth_client_requested_by_msg = 0x7f050019;
	/**
	 * The appdetail values lie between 0x…a8 and 0x…be, separate from the two perm_info fields
	 * declared earlier.
	 */
	public static final int appdetail_header = 0x7f0500b5;
	public static final int appdetail_perm_push = 0x7f0500b7;
	public static final int appdetail_perm_push_desc = 0x7f0500b8;
	public static final int appdetail_perm_map = 0x7f0500b9;
	public static final int appdetail_perm_map_desc = 0x7f0500ba;
	public static final int appdetail_toast_no = 0x7f0500bb;
	public static final int appdetail_toast_noti = 0x7f0500bc;
	public static final int appdetail_toast_stop = 0x7f0500bd;
	public static final int appdetail_perm_name = 0x7f0500be;
	/**
	 * The uitable values span 0x…a8 to 0x…b4. appdetail_uitable_install (0x…ae) is declared after
	 * its _no and _yes variants (0x…af to 0x…b2) although it has the lower value.
	 */
	public static final int appdetail_uitable_exe = 0x7f0500a8;
	public static final int appdetail_uitable_exe_ing = 0x7f0500a9;
	public static final int appdetail_uitable_exe_recent = 0x7f0500aa;
	public static final int appdetail_uitable_exe_not = 0x7f0500ab;
	public static final int appdetail_uitable_exe_active = 0x7f0500ac;
	public static final int appdetail_uitable_exe_stop = 0x7f0500ad;
	public static final int appdetail_uitable_install_no = 0x7f0500af;
	public static final int appdetail_uitable_install_no_right = 0x7f0500b0;
	public static final int appdetail_uitable_install_yes = 0x7f0500b1;
	public static final int appdetail_uitable_install_yes_right = 0x7f0500b2;
	public static final int appdetail_uitable_install = 0x7f0500ae;
	public static final int appdetail_uitable_info = 0x7f0500b3;
	public static final int appdetail_uitable_info_date = 0x7f0500b4;

	/**
	 * perm_desc (0x…c0) is declared before perm_label (0x…bf). perm_unknown (0x…b6) fills the gap
	 * between header (0x…b5) and perm_push (0x…b7).
	 */
	public static final int appdetail_perm_unknown = 0x7f0500b6;
	public static final int appdetail_perm_desc = 0x7f0500c0;
	public static final int appdetail_perm_label = 0x7f0500bf;

	public static final int appgroup_footer = 0x7f0500c3;

	/**
	 * setting_uitable_scan (0x…a7) sits one below appdetail_uitable_exe. layout_detail and
	 * layout_group (0x…f6 and 0x…f7) hold the highest values in the class, one and two past
	 * perminfo_perm_control_desc (0x…f5).
	 */
	public static final int setting_uitable_scan = 0x7f0500a7;
	public static final int layout_detail = 0x7f0500f6;
	public static final int layout_group = 0x7f0500f7;

	/**
	 * The menu fields take 0x…1a to 0x…23 in declaration order.
	 */
	public static final int mcu_menu = 0x7f05001a;
	public static final int mcu_help = 0x7f05001b;
	public static final int mcu_blog = 0x7f05001c;
	public static final int mcu_setting = 0x7f05001d;
	public static final int mcu_menu_add = 0x7f05001e;
	public static final int mcu_menu_edit = 0x7f05001f;
	public static final int mcu_menu_save = 0x7f050020;
	public static final int mcu_menu_search = 0x7f050021;
	public static final int mcu_menu_delete = 0x7f050022;
	public static final int mcu_menu_delete_all = 0x7f050023;

	/**
	 * The weekday values rise by one from Sunday. Day k, counting Sunday as 0, has
	 * mcu_calendar_sun + k; for example, Wednesday is 0x…24 + 3 = 0x…27. Code that derives a
	 * weekday id by adding an offset to mcu_calendar_sun depends on this order staying as it is.
	 */
	public static final int mcu_calendar_sun = 0x7f050024;
	public static final int mcu_calendar_mon = 0x7f050025;
	public static final int mcu_calendar_tue = 0x7f050026;
	public static final int mcu_calendar_wed = 0x7f050027;
	public static final int mcu_calendar_thu = 0x7f050028;
	public static final int mcu_calendar_fri = 0x7f050029;
	public static final int mcu_calendar_sat = 0x7f05002a;

	/**
	 * These three take 0x…2b to 0x…2d, continuing straight after Saturday (0x…2a).
	 */
	public static final int mcu_play_store = 0x7f05002b;
	public static final int mcu_google_play_store = 0x7f05002c;
	public static final int mcu_unknown = 0x7f05002d;

	/**
	 * The dialog title fields take 0x…2e to 0x…31 in declaration order.
	 */
	public static final int mcu_notification = 0x7f05002e;
	public static final int mcu_sorry = 0x7f05002f;
	public static final int mcu_warning = 0x7f050030;
	public static final int mcu_error = 0x7f050031;

	/**
	 * The fields from mcu_ok to mcu_delete_all take 0x…32 to 0x…3e consecutively. mcu_notistop
	 * below then skips 0x…3f, which belongs to mcu_nodata.
	 */
	public static final int mcu_ok = 0x7f050032;
	public static final int mcu_yes = 0x7f050033;
	public static final int mcu_no = 0x7f050034;
	public static final int mcu_cancel = 0x7f050035;
	public static final int mcu_exit = 0x7f050036;
	public static final int mcu_save_ok = 0x7f050037;
	public static final int mcu_save_fail = 0x7f050038;
	public static final int mcu_delete_ok = 0x7f050039;
	public static final int mcu_delete_fail = 0x7f05003a;
	public static final int mcu_update_ok = 0x7f05003b;
	public static final int mcu_update_fail = 0x7f05003c;
	public static final int mcu_delete = 0x7f05003d;
	public static final int mcu_delete_all = 0x7f05003e;
	public static final int mcu_notistop = 0x7f050040;

}
