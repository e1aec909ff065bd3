/*
 * A ListView that builds its own WinListAdapter from a WinItem list and offers three listener
 * setters. The adapter is created on the first setItems call and updated in place on later calls.
 * Tap and long-press listeners are stored here and reached through forwarders, and the right-area
 * listener is read by the adapter's row listeners.
 */
package com.elvoro.view.lib.windowview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;

public class WinListView extends ListView {
	WinListListener itemClickListener;
	WinListLongListener longClickListener;
	private WinListAdapter adapter;
	private Context context;
	private WinListRightListener rightListener;

	public WinListView(Context context) {
		super(context);
		this.context = context;
	}

	public WinListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * The first call creates and installs the adapter with whatever list is given. Later calls
	 * swap in a non-null list and refresh; a null list refreshes the current one.
	 */
	public void setItems(ArrayList<WinItem> items) {
		if (adapter == null) {
			adapter = new WinListAdapter(context, items, this);
			setAdapter(adapter);
		} else {
			if (items != null) {
				adapter.setItems(items);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Protected, but WinListItemClickListener reaches it from within the package.
	 */
	protected WinListRightListener getListener() {
		return rightListener;
	}

	/**
	 * Installs a fresh forwarder on every call, so the ListView routes row taps to the listener
	 * stored here.
	 */
	public void setWinListListener(WinListListener listener) {
		this.itemClickListener = listener;
		setOnItemClickListener(new WinListItemClickForwarder(this));
	}

	public void setWinListLongListener(WinListLongListener listener) {
		this.longClickListener = listener;
		setOnItemLongClickListener(new WinListItemLongClickForwarder(this));
	}

	public void setWinListRightListener(WinListRightListener listener) {
		this.rightListener = listener;
	}

}
