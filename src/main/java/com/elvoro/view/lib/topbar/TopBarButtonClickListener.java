/*
 * Click listener that stores a slot index at construction and passes it to the owner's onItemClick
 * on every click.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class TopBarButtonClickListener implements View.OnClickListener
{
	final TopBarActivity3 owner;
	private final int slotIndex;

	TopBarButtonClickListener(TopBarActivity3 activity, int itemIndex)
	{
		owner = activity;
		this.slotIndex = itemIndex;
	}
	
	@Override
	public void onClick ( View v)
	{
		owner.onItemClick(this.slotIndex);
	}
}
