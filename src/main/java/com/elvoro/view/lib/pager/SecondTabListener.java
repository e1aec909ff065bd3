/*
 * Click listener that selects page 1 of its TabPagerActivity; selectPage ignores this when fewer
 * than two pages exist.
 */
package com.elvoro.view.lib.pager;

import android.view.View;

class SecondTabListener implements View.OnClickListener
{
	final TabPagerActivity activity;
	
	SecondTabListener(TabPagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.selectPage(1);
	}
}
