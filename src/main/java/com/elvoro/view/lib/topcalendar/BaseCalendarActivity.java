package com.elvoro.view.lib.topcalendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.topbar.TopBarActivity2;
import com.elvoro.view.lib.windowview.WinItem;
import com.elvoro.view.lib.windowview.WinListView;

import java.util.ArrayList;

/**
 * Activity pairing an ICalendarView with a WinListView. Subclasses supply the content flag, search
 * items and circle filtering.
 */
abstract public class BaseCalendarActivity extends TopBarActivity2 {
	// Variables for managing integration of the calendar and window view
	ICalendarView calendarView;
	ArrayList<CalendarDay> circleList;
	private TextView headerText, footerText;
	private WinListView listView;
	private ArrayList<WinItem> windowItems;

	// Show the header text, or hide it when null
	public void setHeader(String text) {
		if (text == null)
			headerText.setVisibility(View.GONE);
		else {
			headerText.setText(text);
			headerText.setVisibility(View.VISIBLE);
		}
	}

	// Show the footer text, or hide it when null
	public void setFooter(String text) {
		if (text == null)
			footerText.setVisibility(View.GONE);
		else {
			footerText.setText(text);
			footerText.setVisibility(View.VISIBLE);
		}
	}

	// Hooks that subclasses may override; empty by default
	public void onWinLongClick(int position) {
	}

	public void onWinRightClick(int position) {
	}

	public void onItemClick(int position) {
	}

	// Public methods implemented in subclasses
	public abstract boolean initContent();

	public abstract ArrayList<WinItem> initSearch();
 
	public abstract void setSearchMode(boolean isOpen);

	public abstract ArrayList<CalendarDay> filterCircles(
			ArrayList<CalendarDay> circleList);

	// Return the currently selected date
	public String initSlots() {
		return calendarView.getDateClick();
	}

	// Return the month start date and month end date
	public String getDateStart() {
		return calendarView.getDateStart();
	}

	public String getDateEnd() {
		return calendarView.getDateEnd();
	}


	// Refresh the calendarView events
	private void refreshCalendar() {
		// The initContent result decides whether the day grid is shown.
		calendarView.setDayVisible(initContent());
		circleList = calendarView.getCircleList();
		// filterCircles receives the unfiltered month list, and its result replaces it.
		circleList = filterCircles(circleList);
	}

	// Load the window list items
	private void loadSelected() {
		windowItems = initSearch();
	}

	// Push the month calendar data into CalendarView
	private void pushCircleList() {
		calendarView.refresh(circleList);
	}

	// Update windowView
	private void updateList() {
		// Skipped when the list view is missing or items have not been loaded by onTopBarReady
		// yet.
		if (listView == null || windowItems == null) {
			return;
		}
		listView.setItems(windowItems);
	}

	// Initialize calendarView and windowView events
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		calendarView = (ICalendarView) content.findViewById(ViewIds.iCalView);
		listView = (WinListView) content.findViewById(ViewIds.winListView);
		headerText = (TextView) content.findViewById(ViewIds.calHeader);
		footerText = (TextView) content.findViewById(ViewIds.calFooter);

		// Only listeners are wired here. Data is built in onTopBarReady and pushed to the views in
		// onTopBarHidden.
		listView.setWinListListener(new WinItemClickListener(this));
		listView.setWinListRightListener(new WinRightClickListener(this));
		listView.setWinListLongListener(new WinItemLongListener(this));

		calendarView.setRightListener(new NextMonthListener(this));
		calendarView.setLeftListener(new PrevMonthListener(this));
		calendarView.setTopListener(new TopToggleListener(this));
		calendarView.setItemListener(new DayItemListener(this));
	}

	// Refresh the initial state
	@Override
	public void onTopBarReady() {
		// Builds circleList and windowItems without drawing; onTopBarHidden pushes them to the
		// views.
		refreshCalendar();
		loadSelected();
	}

	// Refresh the redraw state
	@Override
	public void onTopBarHidden() {
		// Pushes whatever circleList holds, including an unfiltered list stored by month
		// navigation.
		pushCircleList();
		updateList();
	}

}
