/*
 * Hosts four GraphPager pages as tabs, each showing a different period of one shared
 * MonthCalendar. onCreate builds the pagers, wires their click listeners, creates the calendar and
 * sets the page titles. Subclasses supply the series for each page through the four load methods.
 * onPageSelected fetches fresh series for the selected page, appends a hidden total series and
 * passes the list to that pager. The right-click listeners move the calendar and call initSlots to
 * refresh the titles.
 */
package com.elvoro.view.lib.graph;

import android.os.Bundle;
import android.view.View;

import com.elvoro.view.lib.pager.TabPagerActivity;
import com.elvoro.view.lib.a.MonthCalendar;

import java.util.ArrayList;

public abstract class GraphActivity extends TabPagerActivity {
	GraphPager firstPager;
	GraphPager secondPager;
	GraphPager thirdPager;
	GraphPager fourthPager;
	/**
	 * Calendar shared by all four pages; the navigation listeners move it, and initSlots and the
	 * load methods read from it.
	 */
	MonthCalendar dataModel;

	public abstract ArrayList <DataSeries> loadFirstSeries(MonthCalendar dataModel);

	public abstract ArrayList <DataSeries> loadFourthSeries(MonthCalendar dataModel);

	public abstract ArrayList <DataSeries> loadSecondSeries(MonthCalendar dataModel);

	public abstract ArrayList <DataSeries> loadThirdSeries(MonthCalendar dataModel);

	public void onDataChanged(MonthCalendar calendar,int pageIndex) {

	}

	@Override
	public View[] initContent() {
		// The order matches the positions in onPageSelected, with the first pager at index 0.
		return new View[] { firstPager, secondPager, thirdPager, fourthPager };
	}

	/**
	 * Requires the pagers and dataModel to exist. Each end string is shortened by dropping its
	 * first 5 or 8 characters, so an end string shorter than that throws
	 * StringIndexOutOfBoundsException.
	 */
	final void initSlots() {
		firstPager.setTopTitle(dataModel.getToday());
		secondPager.setTopTitle(dataModel.getWeekStart() + " ~ " + dataModel.getWeekEnd().substring(5));
		thirdPager.setTopTitle(dataModel.getMonthStart() + " ~ " + dataModel.getMonthEnd().substring(8));
		fourthPager.setTopTitle(dataModel.getYearStart() + " ~ " + dataModel.getYearEnd().substring(5));
	}

	/**
	 * Only the first pager gets a long-press listener; on the other pagers barLongClickListener
	 * stays null, so BarLongClickAdapter returns false for them.
	 */
	private void bindListeners() {
		firstPager.setBarListClick(new FirstBarClickListener(this));
		firstPager.setBarListClickLong(new FirstBarLongClickListener(this));
		secondPager.setBarListClick(new SecondBarClickListener(this));
		thirdPager.setBarListClick(new ThirdBarClickListener(this));
		fourthPager.setBarListClick(new FourthBarClickListener(this));

		firstPager.setLeftClick(new FirstLeftClickListener(this));
		secondPager.setLeftClick(new SecondLeftClickListener(this));
		thirdPager.setLeftClick(new ThirdLeftClickListener(this));
		fourthPager.setLeftClick(new FourthLeftClickListener(this));

		firstPager.setRightClick(new FirstRightClickListener(this));
		secondPager.setRightClick(new SecondRightClickListener(this));
		thirdPager.setRightClick(new ThirdRightClickListener(this));
		fourthPager.setRightClick(new FourthRightClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The pagers, listeners and calendar are set up before super.onCreate, so initContent has
		// the pager views to return if the base class asks for them during that call.
		firstPager = new GraphPager(this, GraphPager.PERIOD_FIRST);
		secondPager = new GraphPager(this, GraphPager.PERIOD_SECOND);
		thirdPager = new GraphPager(this, GraphPager.PERIOD_THIRD);
		fourthPager = new GraphPager(this, GraphPager.PERIOD_FOURTH);

		bindListeners();

		// The calendar must exist before initSlots, which reads the title dates from it.
		dataModel = new MonthCalendar();
		initSlots();

		super.onCreate(savedInstanceState);

		// Starts on position 1, the second pager.
		selectPage(1);
	}

	@Override
	public void onPageSelected(int position) {
		// Each selection reloads from the subclass. appendTotal adds the hidden total series, and
		// setData carries the previous visibility flags over when the series count matches.
		if (position == 0) {
			ArrayList <DataSeries> series = firstPager.appendTotal(this.loadFirstSeries(dataModel));
			firstPager.setData(series);
		}
		else if (position == 1) {
			ArrayList <DataSeries> series = secondPager.appendTotal(this.loadSecondSeries(dataModel));
			secondPager.setData(series);
		}
		else if (position == 2) {
			ArrayList <DataSeries> series = thirdPager.appendTotal(this.loadThirdSeries(dataModel));
			thirdPager.setData(series);
		}
		else if (position == 3) {
			ArrayList <DataSeries> series = fourthPager.appendTotal(this.loadFourthSeries(dataModel));
			fourthPager.setData(series);
		}
	}

}
