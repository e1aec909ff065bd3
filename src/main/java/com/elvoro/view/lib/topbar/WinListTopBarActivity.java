/*
 * Base screen that shows subclass-supplied WinItem rows in a WinListView, with optional header and
 * footer text. onCreate finds the views and routes taps, right clicks and long clicks to the three
 * list hooks through small listeners. onTopBarReady loads the rows from initContent, and
 * onTopBarHidden hands them to the view.
 */
package com.elvoro.view.lib.topbar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.windowview.WinItem;
import com.elvoro.view.lib.windowview.WinListView;

import java.util.ArrayList;

public abstract class WinListTopBarActivity extends TopBarActivity2 {
	public abstract ArrayList<WinItem> initContent();

	public void onListItemSelected(int selected) {

	}

	public void onListRightClicked(int selected) {

	}

	public void setHeaderText(String title) {
		// A null title hides the header; any other string, including an empty one, is shown.
		if (title == null) {
			headerView.setVisibility(View.GONE);
		} else {
			headerView.setText(title);
			headerView.setVisibility(View.VISIBLE);
		}
	}

	public void setFooterText(String title) {
		if (title == null) {
			footerView.setVisibility(View.GONE);
		} else {
			footerView.setText(title);
			footerView.setVisibility(View.VISIBLE);
		}
	}

	public void onListLongClicked(int selected) {

	}

	private ArrayList<WinItem> listItems;
	private WinListView listView;
	private TextView headerView;
	private TextView footerView;

	@Override
	public void onTopBarReady() {
		listItems = initContent();
	}

	@Override
	public void onTopBarHidden() {
		if ((listView == null) || (listItems == null)) {
			return;
		}
		listView.setItems(listItems);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		listView = (WinListView) content.findViewById(ViewIds.winListView);
		listView.setWinListListener(new WinListTopItemListener(this));
		listView.setWinListRightListener(new WinListTopRightListener(this));
		listView.setWinListLongListener(new WinListTopLongListener(this));

		// The header and footer are looked up in the whole activity, not inside content as the
		// list is.
		headerView = (TextView) findViewById(ViewIds.winListHeader);
		footerView = (TextView) findViewById(ViewIds.winListFooter);
	}
}
