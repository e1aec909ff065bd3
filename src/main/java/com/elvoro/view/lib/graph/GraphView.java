/*
 * Adds a PieChartView or GraphView2 child the first time a period needs it and then passes the
 * items to that child. Both children fill the layout. Once added, a child stays: after switching
 * between the first period and any other, both children remain in this layout.
 */
package com.elvoro.view.lib.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Shows the items either as a pie chart or as a bar chart, depending on the period.
 */
public class GraphView extends LinearLayout {

	private Context context;
	private PieChartView pieView;
	private GraphView2 barView;

	public GraphView(final Context context) {
		super(context);
		this.context = context;
	}

	public GraphView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private void createPieView() {
		pieView = new PieChartView(context);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
		addView(pieView, params);
	}
	
	private void createBarView() {
		barView = new GraphView2(context);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
		addView(barView, params);
	}

	/**
	 * The first period feeds the pie chart. The other three share one GraphView2, passing 7, 31 or
	 * 12 as its second argument. An unknown index changes no child but still invalidates.
	 */
	public void setData(final int periodIndex, final ArrayList<DataSeries> items) {
		if (periodIndex == GraphPager.PERIOD_FIRST) {
			// Before the first use the field is null and not a child, so the check creates the
			// view; later calls reuse it.
			if (indexOfChild(pieView) < 0) {
				createPieView();
			}
			pieView.setItems(items);
		} else if (periodIndex == GraphPager.PERIOD_SECOND) {
			if (indexOfChild(barView) < 0) {
				createBarView();
			}
			barView.setData(items, 7);
		} else if (periodIndex == GraphPager.PERIOD_THIRD) {
			if (indexOfChild(barView) < 0) {
				createBarView();
			}
			barView.setData(items, 31);
		} else if (periodIndex == GraphPager.PERIOD_FOURTH) {
			if (indexOfChild(barView) < 0) {
				createBarView();
			}
			barView.setData(items, 12);
		}
		this.invalidate();
	}

}
