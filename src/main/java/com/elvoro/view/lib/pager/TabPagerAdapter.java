/*
 * Feeds the activity's pages array to its ViewPager as the page views. Each time the pager starts
 * updating, it reports the current item back through selectPage and onPageSelected, which keeps
 * the tab buttons in step with swipes.
 */
package com.elvoro.view.lib.pager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class TabPagerAdapter extends PagerAdapter {
	final TabPagerActivity activity;

	public TabPagerAdapter(TabPagerActivity tabPagerActivity) {
		this.activity = tabPagerActivity;
	}

	@Override
	public void destroyItem(View pager, int position, Object object) {
		((ViewPager) pager).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return activity.pages.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed when the data set changes, so
		// it instantiates them again.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View pager, int position) {
		View view = null;

		if (position == 0) {
			view = activity.pages[0];
		} else if (position == 1) {
			view = activity.pages[1];
		} else if (position == 2) {
			view = activity.pages[2];
		} else if (position == 3) {
			view = activity.pages[3];
		}

		((ViewPager) pager).addView(view, 0);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so identity is the match.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		activity.selectPage(activity.pager.getCurrentItem());
		activity.onPageSelected(activity.pager.getCurrentItem());
	}
}
