/*
 * Feeds a list of TopBarItem rows to an adapter view, inflating the side list row layout and
 * letting each item bind itself. The help flag chosen at construction applies to every row, and
 * the given list is kept by reference and read on each call.
 */
package com.elvoro.view.lib.topbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.LayoutIds;

import java.util.ArrayList;

public class TopBarItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<TopBarItem> items;
	private boolean help;

	public TopBarItemAdapter(Context context, ArrayList<TopBarItem> items, boolean help) {
		// help is passed on to bindView, and true puts titles in the label view.
		inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.items = items;
		this.help = help;
	}

	// 获取项目的标题
	public String getItemTitle(int position) {
		return items.get(position).getTitle();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the title string rather than the TopBarItem, so getItem yields a String or null.
		return getItemTitle(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in; every call still looks up all
		// four child views and rebinds them.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.topbar_side_list, parent, false);
		}
		RelativeLayout holder = (RelativeLayout) convertView.findViewById(ViewIds.relLeft);
		ImageView image = (ImageView) convertView.findViewById(ViewIds.imgLeft);
		TextView title = (TextView) convertView.findViewById(ViewIds.textTitle);
		TextView label = (TextView) convertView.findViewById(ViewIds.textCont);
		items.get(position).bindView(help, holder, image, title, label);
		return convertView;
	}
}
