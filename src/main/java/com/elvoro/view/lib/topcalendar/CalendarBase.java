/*
 * Builds the calendar header and day grid from an inflated layout and turns raw clicks into calls
 * on four listener fields. The left button and the left arrow area both reach leftListener, the
 * right pair reach rightListener, a grid tap reaches itemListener, and a tap on the date row flips
 * dayVisible and then notifies topListener. Each click is dropped while its listener field is
 * null. dayVisible and currentDate together decide the header text.
 */
package com.elvoro.view.lib.topcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

public class CalendarBase extends LinearLayout {
	// Calendar events
	public OnDayClickListener itemListener;
	public OnLeftListener leftListener;
	public OnRightListener rightListener;
	public OnTopListener topListener;

	public Context context;
	public TextView headerText;
	/**
	 * When true, the day grid is shown and the header drops the day part of currentDate.
	 */
	public boolean dayVisible = true;

	public GridView gridView;
	private Button leftButton, rightButton;
	private LayoutInflater inflater;

	/**
	 * It must have at least seven characters, because updateHeader keeps only the first seven
	 * while days are shown, so 2000-01-01 is displayed as 2000-01.
	 */
	public String currentDate = "2000-01-01";
	private LinearLayout rootLayout, calendarLayout;
	private RelativeLayout dateRow, leftArrowLayout, rightArrowLayout;

	public CalendarBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The views must exist before listeners are bound to them and before updateHeader writes
		// to headerText.
		initViews();
		bindListeners();
		updateHeader();
	}

	private void initViews() {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then added to fill this view, so this
		// LinearLayout only wraps it.
		rootLayout = (LinearLayout) inflater.inflate(LayoutIds.icalendarview, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(rootLayout, params);

		calendarLayout = (LinearLayout) rootLayout.findViewById(ViewIds.linCalendar);
		dateRow = (RelativeLayout) rootLayout.findViewById(ViewIds.relDate);
		leftArrowLayout = (RelativeLayout) rootLayout.findViewById(ViewIds.relCalLeft);
		rightArrowLayout = (RelativeLayout) rootLayout.findViewById(ViewIds.relCalRight);

		leftButton = (Button) rootLayout.findViewById(ViewIds.btnCalLeft);
		rightButton = (Button) rootLayout.findViewById(ViewIds.btnCalRight);
		headerText = (TextView) rootLayout.findViewById(ViewIds.textName);

		gridView = (GridView) rootLayout.findViewById(ViewIds.gridCalend);

	}

	private void bindListeners() {
		dateRow.setOnClickListener(new ToggleDayListener(this));

		leftButton.setOnClickListener(new LeftButtonListener(this));
		leftArrowLayout.setOnClickListener(new LeftArrowListener(this));
		rightButton.setOnClickListener(new RightButtonListener(this));
		rightArrowLayout.setOnClickListener(new RightArrowListener(this));
		gridView.setOnItemClickListener(new GridItemListener(this));
	}

	public void updateHeader() {
		if (dayVisible)
			headerText.setText(currentDate.substring(0, 7)); // Remove day
		else
			headerText.setText(currentDate);
	}

	/**
	 * Hides or shows the grid layout, the left arrow area and the right button together, then
	 * redraws the header so its format matches the new state.
	 */
	public void setDayVisible(boolean visible) {
		if (!visible) {
			dayVisible = false;
			calendarLayout.setVisibility(View.GONE);
			leftArrowLayout.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			updateHeader();
		} else {
			dayVisible = true;
			calendarLayout.setVisibility(View.VISIBLE);
			leftArrowLayout.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			updateHeader();
		}
	}

	// Public interface methods
	public void setItemListener(OnDayClickListener listener) {
		itemListener = listener;
	}

	public void setLeftListener(OnLeftListener listener) {
		leftListener = listener;
	}

	public void setRightListener(OnRightListener listener) {
		rightListener = listener;
	}


	public void setTopListener(OnTopListener listener)
	{
		topListener = listener;
	}

}
