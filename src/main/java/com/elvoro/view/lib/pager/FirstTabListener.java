/*
 * Click listener that selects page 0 of its TabPagerActivity; selectPage ignores this while no
 * pages exist.
 */
package com.elvoro.view.lib.pager;

import android.view.View;

class FirstTabListener implements View.OnClickListener
{
	final TabPagerActivity activity;
	
	FirstTabListener(TabPagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.selectPage(0);
	}
}
