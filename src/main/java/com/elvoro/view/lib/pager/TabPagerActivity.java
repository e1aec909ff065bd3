/*
 * Keeps up to four tab buttons and a ViewPager on the same page. Subclasses supply the button
 * titles through initSearch and the page views through initContent. onCreate finds the views in
 * the inherited content layout, labels the buttons, attaches one listener per button and then the
 * adapter. Every page change, whether from a button, previousPage, nextPage or the adapter's
 * startUpdate after a swipe, runs through initSlots. initSlots recolours the buttons and moves the
 * pager only when the pager is not already on that page.
 */
package com.elvoro.view.lib.pager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.topbar.TopBarActivity2;

/*
 * Activity with up to four tab buttons that switch the pages of a ViewPager
 */

public abstract class TabPagerActivity extends TopBarActivity2 {
	/**
	 * Package-visible, together with pages, so TabPagerAdapter can read them.
	 */
	ViewPager pager;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private Button fourthButton;
	/**
	 * Zero until initContent returns a non-null array; bounds selectPage and the wrap and clamp in
	 * previousPage and nextPage.
	 */
	private int pageCount;
	public int currentPage;
	View pages[];

	/**
	 * Numbers at or beyond pageCount are ignored, so with three pages selectPage(3) changes
	 * nothing.
	 */
	public void selectPage(int pageNum) {
		if (pageNum < pageCount) {
			this.currentPage = pageNum;
			this.initSlots();
		}
	}

	/**
	 * Steps back one page. Below 0 it wraps to the last page when wrap is true, otherwise it
	 * stays at 0.
	 */
	public void previousPage(boolean wrap) {
		this.currentPage--;
		if (this.currentPage < 0) {
			if (wrap) {
				this.currentPage = pageCount - 1;
			} else {
				this.currentPage = 0;
			}
		}

		this.initSlots();
	}

	/**
	 * Steps forward one page. Past the end it wraps to 0 when wrap is true, otherwise it stays on
	 * the last page.
	 */
	public void nextPage(boolean wrap) {
		this.currentPage++;
		if (this.currentPage >= pageCount) {
			if (wrap) {
				this.currentPage = 0;
			} else {
				this.currentPage = pageCount - 1;
			}
		}

		this.initSlots();

	}

	public abstract View[] initContent();

	public abstract void onPageSelected(int pageNum);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// content is inherited and filled in by the superclass onCreate, so these lookups must
		// come after it.
		pager = (ViewPager) this.content.findViewById(ViewIds.viewPager);

		firstButton = (Button) this.content.findViewById(ViewIds.pagerOne);
		secondButton = (Button) this.content.findViewById(ViewIds.pagerTwo);
		thirdButton = (Button) this.content.findViewById(ViewIds.pagerThr);
		fourthButton = (Button) this.content.findViewById(ViewIds.pagerFou);

		// Titles beyond the fourth are ignored, and a missing title leaves that button's text as
		// laid out.
		String[] titles = initSearch();

		if (titles.length > 0) {
			firstButton.setText(titles[0]);
		}
		if (titles.length > 1) {
			secondButton.setText(titles[1]);
		}
		if (titles.length > 2) {
			thirdButton.setText(titles[2]);

		}
		if (titles.length > 3) {
			fourthButton.setText(titles[3]);
		}

		firstButton.setOnClickListener(new FirstTabListener(this));
		secondButton.setOnClickListener(new SecondTabListener(this));
		thirdButton.setOnClickListener(new ThirdTabListener(this));
		fourthButton.setOnClickListener(new FourthTabListener(this));

		// Each page is tagged with its index, and pageCount is set before the adapter is attached,
		// because the adapter's startUpdate routes through selectPage, which checks pageCount.
		pages = this.initContent();
		if (pages != null) {
			for (int i = 0; i < pages.length; i++) {
				pages[i].setTag(i);
			}
			pageCount = pages.length;
		}

		pager.setAdapter(new TabPagerAdapter(this));
	}

	public abstract String[] initSearch();

	/**
	 * A selected button gets the time_bule_dark background with back_top_black_light text; an
	 * unselected one gets back_top_black_light as background with text_gray_light text.
	 */
	private void setButtonSelected(Button button, boolean selected) {
		if (selected) {
			button.setBackgroundColor(this.getResources().getColor(
					CommonResIds.time_bule_dark));
			button.setTextColor(this.getResources().getColor(
					CommonResIds.back_top_black_light));

		} else {
			button.setBackgroundColor(this.getResources().getColor(
					CommonResIds.back_top_black_light));
			button.setTextColor(this.getResources().getColor(
					CommonResIds.text_gray_light));
		}
	}

	/**
	 * Shows the first pageCount buttons and hides the rest; a pageCount outside 1 to 4 changes
	 * neither visibility nor colour.
	 */
	private void updateButtons(boolean first, boolean second, boolean third, boolean fourth) {
		if (pageCount == 1) {
			firstButton.setVisibility(View.VISIBLE);
			secondButton.setVisibility(View.GONE);
			thirdButton.setVisibility(View.GONE);
			fourthButton.setVisibility(View.GONE);

			setButtonSelected(firstButton, first);
		} else if (pageCount == 2) {
			firstButton.setVisibility(View.VISIBLE);
			secondButton.setVisibility(View.VISIBLE);
			thirdButton.setVisibility(View.GONE);
			fourthButton.setVisibility(View.GONE);

			setButtonSelected(firstButton, first);
			setButtonSelected(secondButton, second);

		} else if (pageCount == 3) {
			firstButton.setVisibility(View.VISIBLE);
			secondButton.setVisibility(View.VISIBLE);
			thirdButton.setVisibility(View.VISIBLE);
			fourthButton.setVisibility(View.GONE);

			setButtonSelected(firstButton, first);
			setButtonSelected(secondButton, second);
			setButtonSelected(thirdButton, third);
		} else if (pageCount == 4) {
			firstButton.setVisibility(View.VISIBLE);
			secondButton.setVisibility(View.VISIBLE);
			thirdButton.setVisibility(View.VISIBLE);
			fourthButton.setVisibility(View.VISIBLE);

			setButtonSelected(firstButton, first);
			setButtonSelected(secondButton, second);
			setButtonSelected(thirdButton, third);
			setButtonSelected(fourthButton, fourth);
		}
	}

	/**
	 * A page number above 3 leaves the button colours as they were but still moves the pager.
	 */
	private void initSlots() {
		// Set selected tab
		if (currentPage == 0) {
			this.updateButtons(true, false, false, false);
		} else if (currentPage == 1) {
			this.updateButtons(false, true, false, false);
		} else if (currentPage == 2) {
			this.updateButtons(false, false, true, false);
		} else if (currentPage == 3) {
			this.updateButtons(false, false, false, true);
		}

		// startUpdate calls back here from the pager's first populate, while the pager holds no
		// items yet and would populate again for the same item.
		if (pager.getCurrentItem() != currentPage) {
			pager.setCurrentItem(currentPage);
		}
	}
}
