/*
 * Click listener that calls the owning activity's showHomeDown on every click, whatever view was
 * clicked.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class ShowHomeClickListener implements View.OnClickListener
{
	final TopBarActivity3 owner;

	ShowHomeClickListener(TopBarActivity3 activity)
	{
		owner = activity;
	}

	@Override
	public void onClick(View v) 
	{
		owner.showHomeDown();
	}
}
