/*
 * ListView that shows TopBarItem entries through a TopBarItemAdapter. setTopListener keeps the
 * given listener in a package-visible field and installs a TopSideItemClickListener that receives
 * this view.
 */
package com.elvoro.view.lib.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;

public class TopSideView extends ListView {
	private ArrayList<TopBarItem> items;
	private Context context;
	private TopBarItemAdapter adapter;
	com.elvoro.view.lib.topbar.OnItemSelectedListener listener;

	public TopSideView(Context context) {
		super(context);
		this.context = context;
	}

	public TopSideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// Set items to adapter
	public void setItems(ArrayList<TopBarItem> items, boolean help) {
		this.items = items;
		this.adapter = new TopBarItemAdapter(this.context, this.items, help);
		this.setAdapter(this.adapter);
	}

	public void setTopListener(com.elvoro.view.lib.topbar.OnItemSelectedListener listener) {
		this.listener = listener;
		this.setOnItemClickListener(new TopSideItemClickListener(this));
	}
}
