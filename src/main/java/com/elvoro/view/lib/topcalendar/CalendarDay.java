/*
 * Holds one calendar day's date, its displayed count and its per-slice values and colors, and
 * turns the values into pie arc angles for CircleView.
 */
package com.elvoro.view.lib.topcalendar;

import java.io.Serializable;
import java.util.ArrayList;

public class CalendarDay implements Serializable {

	private static final long serialVersionUID = -1030332206820729000L;
	private int count;
	private String date;
	private ArrayList<Float> startAngles, sweepAngles;
	private ArrayList<Integer> values, colors;

	public CalendarDay(String date, int count) {
		this.date = date;
		this.count = count;

		values = new ArrayList<Integer>();
		colors = new ArrayList<Integer>();
	}

	private int totalCount() {
		int count = 0;
		for (int i = 0; i < values.size(); i++) {
			count = count + values.get(i);
		}
		return count;
	}

	/**
	 * Slices start at -90 degrees and follow one another, each sweeping its share of 360, so
	 * values 1 and 3 give starts -90 and 0 with sweeps 90 and 270.
	 */
	private void computeAngles() {
		double total = totalCount();

		startAngles = new ArrayList<Float>();
		sweepAngles = new ArrayList<Float>();
		// With no values or a zero total, both lists stay empty, so nothing is drawn and no
		// division by zero occurs.
		if (total != 0) {
			float current = -90;
			for (int i = 0; i < values.size(); i++) {
				startAngles.add(current);
				float sweep = (float) (values.get(i) * 360.0f / total);
				sweepAngles.add(sweep);
				current = current + sweep;
			}
		}
	}

	public String getDate() {
		return date;
	}

	public void setValues(ArrayList<Integer> list) {
		values = list;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setColors(ArrayList<Integer> list) {
		colors = list;
	}

	public ArrayList<Integer> getColors() {
		return colors;
	}

	public ArrayList<Float> getStartAngles() {
		computeAngles();
		return startAngles;
	}

	public ArrayList<Float> getSweepAngles() {
		computeAngles();
		return sweepAngles;
	}

}
