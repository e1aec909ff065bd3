/*
 * setModeAndLayout sets the mode, derives the starting panel state and resolves the layout
 * resource in one call; the other setters only store values, with no checks. Fields start at Java
 * defaults, so mode reads as MODE_LEFT and isEnabled as false until enable is called.
 */
package com.elvoro.view.lib.topbar;

import android.app.Activity;

import com.elvoro.view.lib.LayoutIds;

/**
 * Per-activity top bar settings: mode, layout, panel state, label, ad unit ids, and the activity
 * and tag pair used for loading.
 */
public class TopBarState {
	/**
	 * Layout type codes 0 to 5, which setModeAndLayout maps to built-in layouts.
	 */
	public static int TYPE_WIN_LIST = 0;
	public static int TYPE_WIN_GROUP = 1;
	public static int TYPE_GOOGLE_MAP = 2;
	public static int TYPE_CALENDAR = 3;
	public static int TYPE_ICALENDAR_VIEW = 4;
	public static int TYPE_TOP_PAGER = 5;

	/**
	 * Top bar modes; TopBarActivity2 and DualPanelActivity reset the home state on pause only in
	 * MODE_RIGHT.
	 */
	public static int MODE_LEFT = 0;
	public static int MODE_RIGHT = 1;

	/**
	 * Panel states; setModeAndLayout starts MODE_LEFT at STATE_CLOSING and MODE_RIGHT at
	 * STATE_CLOSED.
	 */
	protected static int STATE_CLOSED = 0;
	protected static int STATE_OPENING = 1;
	protected static int STATE_OPEN = 2;
	protected static int STATE_CLOSING = 3;
	protected static int STATE_LOADED = 4;

	private int labelId;
	private int mode;
	private int panel;
	private int defaultPanel;
	private int layoutId;
	private Activity activity;
	private String label;
	private String tag;
	private String koreanAdId;
	private String globalAdId;
	private boolean enabled;

	public void enable() {
		enabled = true;
	}

	// 设置模式，并把布局类型换成布局资源
	public void setModeAndLayout(int mode, int layout) {
		this.mode = mode;
		// Any other mode value leaves panel unchanged.
		if (this.mode == MODE_LEFT)
			panel = STATE_CLOSING;
		else if (this.mode == MODE_RIGHT) {
			panel = STATE_CLOSED;
		}
		// For example, TYPE_CALENDAR (3) yields calendar_layout, while any number that is not a
		// type code is stored unchanged as the layout resource id.
		if (layout == TYPE_WIN_LIST)
			layoutId = LayoutIds.winlist_layout;
		else if (layout == TYPE_WIN_GROUP)
			layoutId = LayoutIds.wingroup_layout;
		else if (layout == TYPE_GOOGLE_MAP)
			layoutId = LayoutIds.googlemap_layout;
		else if (layout == TYPE_CALENDAR)
			layoutId = LayoutIds.calendar_layout;
		else if (layout == TYPE_ICALENDAR_VIEW)
			layoutId = LayoutIds.icalendarview_layout;
		else if (layout == TYPE_TOP_PAGER)
			layoutId = LayoutIds.toppager_layout;
		else
			layoutId = layout;
	}

	/**
	 * TopBarRefreshHandler calls showFullAd only when both of these values are non-null.
	 */
	public void attach(Activity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	protected void setPanel(int panelState) {
		panel = panelState;
	}

	public void setLabel(String label, int id) {
		this.label = label;
		this.labelId = id;
	}

	public void setAdUnitIds(String koreanAdId, String globalAdId) {
		this.koreanAdId = koreanAdId;
		this.globalAdId = globalAdId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getLabelId() {
		return labelId;
	}

	protected int getDefaultPanel() {
		return defaultPanel;
	}

	protected int getPanel() {
		return panel;
	}

	public String getLabel() {
		return label;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public String getKoreanAdId() {
		return koreanAdId;
	}

	public int getMode() {
		return mode;
	}

	public String getGlobalAdId() {
		return globalAdId;
	}

	public String getTag() {
		return tag;
	}

	public Activity getActivity() {
		return activity;
	}
}
