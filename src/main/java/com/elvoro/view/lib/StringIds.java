/*
 * Declares named int constants, grouped by name prefix, so other code can refer to a value by name
 * instead of writing the raw number. Each field is public static final with a constant
 * initializer, so the Java compiler copies the value into every class that reads it. A changed
 * number here therefore reaches a caller only after that caller is recompiled. The class holds no
 * state and no methods, and being final it cannot be subclassed.
 */
package com.elvoro.view.lib;

/**
 * Across all fields the values form one unbroken run of 129 consecutive numbers, and no two fields
 * share a value. A new field that reused a value would be indistinguishable from the existing one
 * to any code that compares these constants.
 */
public final class StringIds {
	/**
	 * Field order does not follow value order: this group sits in the middle of the run, while the
	 * lowest values come at the end of the class. Find a value by searching for it rather than by
	 * its position.
	 */
	public static final int location_ticker_at = 2131034201;
	public static final int location_input_search = 2131034204;
	
	public static final int location_info = 2131034206;
	
	public static final int location_setting = 2131034185;

	public static final int location_no_more_loc = 2131034205;

	public static final int location_input_name = 2131034203;

	public static final int location_range = 2131034202;
	
	public static final int location_nameinput = 2131034207;

	public static final int mcu_month = 2131034183;
	
	public static final int mcu_year = 2131034182;
	
	public static final int mcu_location_search_hint = 2131034181;
	
	public static final int mcu_error = 2131034161;
	
	public static final int mcu_google_play_store = 2131034156;
	public static final int mcu_play_store = 2131034155;
	public static final int mcu_unknown = 2131034157;
	public static final int mcu_notification = 2131034158;
	public static final int mcu_sorry = 2131034159;
	public static final int mcu_warning = 2131034160;
	public static final int mcu_blog = 2131034140;
	public static final int mcu_help = 2131034139;
	
	/**
	 * The seven weekday constants are declared Sunday first, with ascending values. This is the
	 * same Sunday-first order in which MonthCalendar fills its week and month lists.
	 */
	public static final int mcu_calendar_sun = 2131034148;	
	public static final int mcu_calendar_mon = 2131034149;
	public static final int mcu_calendar_tue = 2131034150;
	public static final int mcu_calendar_wed = 2131034151;
	public static final int mcu_calendar_thu = 2131034152;
	public static final int mcu_calendar_fri = 2131034153;
	public static final int mcu_calendar_sat = 2131034154;
	
	public static final int mcu_menu = 2131034138;
	public static final int mcu_setting = 2131034141;	
	
	public static final int mcu_menu_add = 2131034142;
	public static final int mcu_menu_edit = 2131034143;
	public static final int mcu_menu_save = 2131034144;
	public static final int mcu_menu_search = 2131034145;
	public static final int mcu_menu_delete = 2131034146;
	
	public static final int mcu_menu_delete_all = 2131034147;
	
	public static final int uitable_no_date_location = 2131034186;	
	public static final int uitable_no_date_item = 2131034187;
	
	public static final int mcu_data_backup = 2131034184;

	/**
	 * The numeric suffix in these names is not an offset into the values. The names run 36 to 44
	 * and then 46 to 60, skipping 45, while the values continue without a gap from mcu_backup_44
	 * to mcu_backup_46.
	 */
	public static final int mcu_backup_36 = 2131034211;	
	public static final int mcu_backup_37 = 2131034212;
	public static final int mcu_backup_38 = 2131034213;
	public static final int mcu_backup_39 = 2131034214;
	public static final int mcu_backup_40 = 2131034215;
	
	public static final int mcu_backup_41 = 2131034216;
	public static final int mcu_backup_42 = 2131034217;
	public static final int mcu_backup_43 = 2131034218;
	public static final int mcu_backup_44 = 2131034219;

	public static final int mcu_backup_46 = 2131034220;
	public static final int mcu_backup_47 = 2131034221;
	public static final int mcu_backup_48 = 2131034222;
	public static final int mcu_backup_49 = 2131034223;
	
	public static final int mcu_backup_50 = 2131034224;
	public static final int mcu_backup_51 = 2131034225;
	public static final int mcu_backup_52 = 2131034226;
	public static final int mcu_backup_53 = 2131034227;
	
	public static final int mcu_backup_54 = 2131034228;
	public static final int mcu_backup_55 = 2131034229;
	public static final int mcu_backup_56 = 2131034230;
	public static final int mcu_backup_57 = 2131034231;
	
	public static final int mcu_backup_58 = 2131034232;
	public static final int mcu_backup_59 = 2131034233;
	public static final int mcu_backup_60 = 2131034234;
	
	public static final int mcu_yes = 2131034163;
	public static final int mcu_no = 2131034164;
	
	public static final int mcu_ok = 2131034162;	
	public static final int mcu_cancel = 2131034165;	
	public static final int mcu_exit = 2131034166;
	public static final int mcu_save_ok = 2131034167;
	public static final int mcu_save_fail = 2131034168;		
	
	public static final int mcu_delete_ok = 2131034169;
	public static final int mcu_delete_fail = 2131034170;
	public static final int mcu_update_ok = 2131034171;		
	public static final int mcu_update_fail = 2131034172;
	
	public static final int mcu_delete = 2131034173;	
	
	public static final int mcu_delete_all = 2131034174;	
	
	public static final int mcu_nodata = 2131034175;	
	
	public static final int mcu_notistop = 2131034176;
	
	public static final int mcu_nodata_toast = 2131034177;
	
	public static final int mcu_longclick = 2131034178;
	
	public static final int mcu_menu_key_help = 2131034179;
	
	public static final int mcu_top_home = 2131034180;	
	
	/**
	 * The six help constants hold consecutive values in declaration order, and they are the
	 * highest values in the run.
	 */
	public static final int help_what 		= 2131034235;
	public static final int help_who 		= 2131034236;
	public static final int help_benefit 	= 2131034237;	
	
	public static final int help_key 		= 2131034238;
	public static final int help_how 		= 2131034239;

	public static final int help_data 		= 2131034240;

	public static final int setting_upgrade_title = 2131034189;
	public static final int setting_upgrade_sub = 2131034190;
	
	/**
	 * Here the yes constant holds the larger value and the no constant the smaller one, which is
	 * the reverse of their declaration order. Code must use the names and not assume adjacent
	 * order.
	 */
	public static final int setting_upgrade_right_yes = 2131034192;
	public static final int setting_upgrade_right_no = 2131034191;
	public static final int setting_upgrade_cont = 2131034193;


	public static final int setting_location_mintime_title = 2131034194;
	public static final int setting_location_mintime_sub = 2131034195;
	public static final int setting_location_mintime_unit = 2131034196;
	public static final int setting_location_mintime_pop_text = 2131034197;
	
	public static final int setting_location_mindistance_title = 2131034198;
	public static final int setting_location_mindistance_sub = 2131034199;
	public static final int setting_location_mindistance_unit = 2131034200;

	public static final int message_long_delete = 2131034208;
	public static final int message_no_value = 2131034209;
	public static final int message_stop = 2131034210;

	/**
	 * From here to the end the values are the lowest in the class and are not in declaration
	 * order. For example, common_google_play_services_install_title holds the lowest value of all
	 * but is declared in the middle of this group.
	 */
	public static final int auth_client_needs_enabling_title = 2131034133;
	public static final int auth_client_needs_installation_title = 2131034134;
	public static final int auth_client_needs_update_title = 2131034135;
	public static final int auth_client_play_services_err_notification_msg = 2131034136;
	public static final int auth_client_requested_by_msg = 2131034137;
	public static final int auth_client_using_bad_version_title = 2131034132;
	public static final int common_google_play_services_enable_button = 2131034118;
	public static final int common_google_play_services_enable_text = 2131034117;
	public static final int common_google_play_services_enable_title = 2131034116;
	public static final int common_google_play_services_install_button = 2131034115;
	public static final int common_google_play_services_install_text_phone = 2131034113;
	public static final int common_google_play_services_install_text_tablet = 2131034114;
	public static final int common_google_play_services_install_title = 2131034112;
	public static final int common_google_play_services_invalid_account_text = 2131034124;
	public static final int common_google_play_services_invalid_account_title = 2131034123;
	public static final int common_google_play_services_network_error_text = 2131034122;
	public static final int common_google_play_services_network_error_title = 2131034121;
	public static final int common_google_play_services_unknown_issue = 2131034125;
	public static final int common_google_play_services_unsupported_date_text = 2131034128;
	public static final int common_google_play_services_unsupported_text = 2131034127;
	public static final int common_google_play_services_unsupported_title = 2131034126;
	public static final int common_google_play_services_update_button = 2131034129;
	public static final int common_google_play_services_update_text = 2131034120;
	public static final int common_google_play_services_update_title = 2131034119;
	public static final int common_signin_button_text = 2131034130;
	public static final int common_signin_button_text_long = 2131034131;
	public static final int map_no_google_play = 2131034188;
}
