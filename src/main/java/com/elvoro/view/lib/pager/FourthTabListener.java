/*
 * Click listener that selects page 3 of its TabPagerActivity; selectPage ignores this when fewer
 * than four pages exist.
 */
package com.elvoro.view.lib.pager;

import android.view.View;

class FourthTabListener implements View.OnClickListener
{
	final TabPagerActivity activity;
	
	FourthTabListener(TabPagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.selectPage(3);
	}
}
