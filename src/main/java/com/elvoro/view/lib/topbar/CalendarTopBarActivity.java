/*
 * Base screen pairing a CalendarView with a WinListView, both filled from subclass hooks. onCreate
 * finds the two views, routes their events through small listener classes back to this activity,
 * and seeds calendarList from the calendar view. onTopBarReady fetches the calendar and list data,
 * and onTopBarHidden pushes both to the views. A day tap rebuilds only the list, 50 ms later.
 */
package com.elvoro.view.lib.topbar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.calendar.CalendarDay;
import com.elvoro.view.lib.calendar.CalendarView;
import com.elvoro.view.lib.windowview.WinItem;
import com.elvoro.view.lib.windowview.WinListView;

import java.util.ArrayList;

public abstract class CalendarTopBarActivity extends TopBarActivity2 {
	/**
	 * Receives the current calendarList and returns its replacement, which is stored as is, even
	 * when null.
	 */
	public abstract ArrayList<CalendarDay> fetchCalendarList(ArrayList<CalendarDay> calendarList);

	public abstract ArrayList<WinItem> initContent();

	public void onWinListItemSelected(int selected) {

	}

	public void onWinListRightClicked(int selected) {

	}

	public void onWinListLongClicked(int selected) {

	}

	public String selectedDate;
	ArrayList<CalendarDay> calendarList;
	private ArrayList<WinItem> winListItems;
	CalendarView calendarView;
	private WinListView winListView;
	private Handler refreshHandler = new CalendarRefreshHandler(this);

	public void scheduleListRefresh() {
		Message refresh = Message.obtain();
		// Each call queues its own message and earlier ones are not removed, so several quick taps
		// each trigger a rebuild.
		refreshHandler.sendMessageDelayed(refresh, 50L);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		calendarView = (CalendarView) content.findViewById(ViewIds.calView);
		winListView = (WinListView) content.findViewById(ViewIds.winListView);
		winListView.setWinListListener(new CalendarWinListItemListener(this));
		winListView.setWinListRightListener(new CalendarWinListRightListener(this));
		winListView.setWinListLongListener(new CalendarWinListLongListener(this));
		calendarView.setRightListener(new CalendarRightListener(this));
		calendarView.setLeftListener(new CalendarLeftListener(this));
		calendarView.setItemListener(new CalendarItemListener(this));
		calendarList = calendarView.getThisCalendarList();
	}

	private void updateCalendarList() {
		calendarList = fetchCalendarList(calendarList);
	}

	final void updateWinListItems() {
		winListItems = initContent();
	}

	@Override
	public void onTopBarReady() {
		updateCalendarList();
		updateWinListItems();
	}

	private void refreshCalendar() {
		calendarView.setCalendarList(calendarList);
	}

	// 刷新列表。
	final void refreshWinList() {
		// Skips the update before onTopBarReady or onCreate has set these fields, or when
		// initContent returned null.
		if ((winListItems != null) && (winListView != null)) {
			winListView.setItems(winListItems);
		}
	}

	@Override
	public void onTopBarHidden() {
		refreshCalendar();
		refreshWinList();
	}
}
