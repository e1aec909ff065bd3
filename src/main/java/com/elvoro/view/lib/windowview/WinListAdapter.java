/*
 * Adapts a list of WinItem rows to WinListView. getView reuses the convert view when one is given
 * and otherwise inflates the list-row layout. It then lets the item's bindViews fill the row and
 * attaches right-area listeners that report the position through the owning WinListView. Whole-row
 * taps and long presses go through the ListView's own item listeners, not this class.
 */
package com.elvoro.view.lib.windowview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;

public class WinListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference. WinListView swaps it through setItems and then calls
	 * notifyDataSetChanged.
	 */
	private ArrayList<WinItem> items;
	WinListView listView;

	public WinListAdapter(Context context, ArrayList<WinItem> items,
			WinListView listView) {
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.items = items;
		this.listView = listView;
	}

	public String getTitle(int position) {
		WinItem item = items.get(position);
		return item.getTitle();
	}

	public void setItems(ArrayList<WinItem> items) {
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * AdapterView callers receive the row's title string, which may be null, rather than the
	 * WinItem.
	 */
	public Object getItem(int position) {
		return getTitle(position);
	}

	/**
	 * Ids are plain positions, so an item's id changes when rows before it are inserted or
	 * removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Inflated against the parent without attaching it, so the root's layout_ attributes
			// are used and ListView can add the row itself.
			view = inflater.inflate(LayoutIds.winlist_list, parent, false);
		}
		ImageView imgLeft = (ImageView) view.findViewById(ViewIds.imgLeft);
		TextView textTitle = (TextView) view.findViewById(ViewIds.textTitle);
		TextView textSub = (TextView) view.findViewById(ViewIds.textSub);
		TextView textRight = (TextView) view.findViewById(ViewIds.textRight);
		RelativeLayout relRight = (RelativeLayout) view
				.findViewById(ViewIds.relRight);
		ImageView imgRight = (ImageView) view.findViewById(ViewIds.imgRight);
		RelativeLayout relLeft = (RelativeLayout) view
				.findViewById(ViewIds.relLeft);
		final RelativeLayout relTitleEdge = (RelativeLayout) view
				.findViewById(ViewIds.relTitleEdge);
		RelativeLayout relRightEdgeAll = (RelativeLayout) view
				.findViewById(ViewIds.relRightEdgeAll);

		// New listener objects are set on every bind because a recycled row must report its
		// current position, not the position it was first built for.
		relRight.setOnClickListener(new WinListItemClickListener(this,
				position));

		imgRight.setOnClickListener(new WinListItemClickListener(this, position));

		WinItem item = items.get(position);
		item.bindViews(imgLeft, relLeft, textTitle, relTitleEdge, textSub,
				textRight, relRight, imgRight, relRightEdgeAll, context);
		return view;
	}
}
