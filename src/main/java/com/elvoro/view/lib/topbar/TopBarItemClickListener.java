/*
 * Click listener that keeps the item index given at construction and reports it through the
 * owner's onItemClick on each click.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class TopBarItemClickListener implements View.OnClickListener
{
	final TopBarActivity3 owner;
	private final int slotIndex;
	
	TopBarItemClickListener(TopBarActivity3 activity, int itemIndex)
	{
		owner = activity;
		this.slotIndex = itemIndex;
	}

	@Override
	public void onClick(View v) 
	{
		owner.onItemClick(this.slotIndex);
	}
}
