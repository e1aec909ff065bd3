/*
 * Supplies one row per DataSeries to BarListView, showing a color swatch, the name and the
 * formatted total. The row background marks whether the series is visible. The list is held by
 * reference, so BarListView replaces it through setBars and then calls notifyDataSetChanged to
 * redraw.
 */
package com.elvoro.view.lib.graph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.util.ValueFormatter;

import java.util.ArrayList;

class BarListAdapter extends BaseAdapter {

	final BarListView owner;

	private LayoutInflater inflater;
	private ArrayList<DataSeries> bars;
	private Context context;

	public BarListAdapter(BarListView listView, final Context context,
			ArrayList<DataSeries> bars) {
		this.owner = listView;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.bars = bars;
		this.context = context;
	}

	public String getTitle(final int position) {
		return bars.get(position).getName();
	}

	/**
	 * Only swaps the reference; the list does not redraw until the caller notifies the adapter.
	 */
	public void setBars(final ArrayList<DataSeries> bars) {
		this.bars = bars;
	}

	@Override
	public int getCount() {
		return bars.size();
	}

	@Override
	public Object getItem(final int position) {
		// Items are the series names rather than DataSeries objects, so getItem(i) returns the
		// same value as getTitle(i).
		return getTitle(position);
	}

	@Override
	public long getItemId(final int position) {
		// Ids are just positions, so a row's id changes when the list is replaced with a different
		// order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		// Recycled rows keep their old content, so every child view below is set again on each
		// call to avoid showing values left from another row.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.graph_bar_list, parent,
					false);
		}
		LinearLayout windowView = (LinearLayout) convertView
				.findViewById(ViewIds.linWindow);
		LinearLayout colorView = (LinearLayout) convertView
				.findViewById(ViewIds.linColor);
		TextView titleView = (TextView) convertView
				.findViewById(ViewIds.textTitle);
		TextView valueView = (TextView) convertView
				.findViewById(ViewIds.textValue);

		// Hidden series use a different background color resource than visible ones, so each row
		// shows its visibility state.
		if (bars.get(position).isVisible()) {
			windowView.setBackgroundColor(context.getResources().getColor(
					CommonResIds.back_white));
		} else {
			windowView.setBackgroundColor(context.getResources().getColor(
					CommonResIds.back_gray_light_light));
		}
		colorView.setBackgroundColor(bars.get(position).getColor());
		titleView.setText(bars.get(position).getName());
		valueView.setText(ValueFormatter.format(context, bars.get(position).getTotal()));

		return convertView;
	}

}
