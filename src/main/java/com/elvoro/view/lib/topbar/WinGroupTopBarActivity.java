/*
 * Base screen that shows subclass-supplied window groups in a WinGroupView. onCreate finds the
 * view and attaches listeners that reorder each reported (row, group) into (group, slot) for the
 * three group hooks. onTopBarReady loads groups from initContent, and onTopBarHidden pushes them
 * to the view.
 */
package com.elvoro.view.lib.topbar;

import android.os.Bundle;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.windowview.WinGroup;
import com.elvoro.view.lib.windowview.WinGroupView;

import java.util.ArrayList;

public abstract class WinGroupTopBarActivity extends TopBarActivity2 {
	public abstract ArrayList<WinGroup> initContent();

	public void onGroupItemSelected(int group, int slot) {

	}

	public void onGroupRightClicked(int group, int slot) {

	}

	public boolean onGroupLongClicked(int group, int slot) {
		return false;
	}

	private ArrayList<WinGroup> groupItems;
	private WinGroupView groupView;

	@Override
	public void onTopBarReady() {
		groupItems = initContent();
	}

	@Override
	public void onTopBarHidden() {
		// Skips when onCreate or onTopBarReady has not yet supplied a value, or when initContent
		// returned null.
		if ((groupView == null) || (groupItems == null)) {
			return;
		}
		groupView.setGroups(groupItems);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		groupView = (WinGroupView) content.findViewById(ViewIds.winGroupView);
		groupView.setWinGroupListener(new WinGroupItemListener(this));
		groupView.setWinGroupRightListener(new WinGroupTopRightListener(this));
		groupView.setWinGroupLongListener(new WinGroupTopLongListener(this));
	}
}
