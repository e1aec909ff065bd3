/*
 * Click listener holding a fixed slot index from its constructor, which it hands to the owner's
 * onItemClick on every click.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class TopBarSlotClickListener implements View.OnClickListener
{
	final TopBarActivity3 owner;
	private final int slotIndex;
	
	TopBarSlotClickListener ( TopBarActivity3 activity, int index)
	{
		owner = activity;
		this.slotIndex = index;
	}

	@Override
	public void onClick(View v) 
	{
		owner.onItemClick(this.slotIndex);
	}
}
