/*
 * Binds a month's CalendarDay list to the calendar grid, one cell per day. Each cell shows the
 * day's count, and its CircleView gets the day's arcs plus a fill chosen by comparing the date
 * with the MonthCalendar's current and initial dates.
 */
package com.elvoro.view.lib.topcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.a.MonthCalendar;

import java.util.ArrayList;

public class CalendarAdapter extends BaseAdapter {
	private Resources resources;
	private MonthCalendar calendar;
	private Context context;
	private ArrayList<CalendarDay> days;

	public CalendarAdapter(Context context, MonthCalendar calendar,
			ArrayList<CalendarDay> list) {
		this.context = context;
		this.resources = context.getResources();
		this.calendar = calendar;
		this.days = list;
	}

	/**
	 * Swaps in new data without redrawing, so callers must call notifyDataSetChanged afterwards.
	 */
	public void update(MonthCalendar calendar, ArrayList<CalendarDay> list) {
		this.calendar = calendar;
		this.days = list;
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null)
			view = View.inflate(context, LayoutIds.icalendarview_adapter, null);

		CircleView circleView = (CircleView) view.findViewById(ViewIds.idayView);
		TextView textView = (TextView) view.findViewById(ViewIds.textDay);
		// A count of zero or less leaves the text empty, and it must be reset here because a
		// recycled view keeps its old text.
		int count = days.get(position).getCount();
		if (count > 0)
			textView.setText(String.valueOf(count));
		else
			textView.setText("");
		String fillColor = null;

		String date = days.get(position).getDate();
		// The current date is checked first, so a date that is both current and initial gets the
		// selected fill and white text, while other dates get no fill.
		if (date.equals(calendar.getCurrentDate())) {
			// The color goes across as decimal text that CircleView parses back, and a negative
			// ARGB int survives because parseInt accepts the minus sign.
			fillColor = String.valueOf(CircleView.selectedColor);
			textView.setTextColor(Color.WHITE);
		} else if (date.equals(calendar.getInitialDate())) {
			fillColor = String.valueOf(CircleView.todayColor);
			textView.setTextColor(resources.getColor(CommonResIds.time_text_gray_dark));
		} else
			textView.setTextColor(resources.getColor(CommonResIds.time_text_gray_dark));

		circleView.setData(days.get(position).getStartAngles(), days.get(position)
				.getSweepAngles(), days.get(position).getColors(), fillColor);
		return view;
	}

}
