/*
 * Click listener that selects page 2 of its TabPagerActivity; selectPage ignores this when fewer
 * than three pages exist.
 */
package com.elvoro.view.lib.pager;

import android.view.View;

class ThirdTabListener implements View.OnClickListener
{
	final TabPagerActivity activity;
	
	ThirdTabListener(TabPagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.selectPage(2);
	}
}
