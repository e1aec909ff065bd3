/*
 * Keeps a named, coloured list of data points that can be shown or hidden, and tracks the largest
 * value and the running sum as points are added. The graph scales the points by pushing one shared
 * maximum into every point through setMaxValue, and reads each point's percent of it.
 */
package com.elvoro.view.lib.graph;

import java.util.ArrayList;

public class DataSeries {
	private String name;
	private int color;
	private boolean visible;
	private ArrayList <DataPoint> points;
	/**
	 * Name and colour given to the total series that GraphPager.appendTotal adds.
	 */
	public static String TOTAL_NAME = "Total";
	public static int TOTAL_COLOR = 0x33222222;
	/**
	 * Largest value passed to addPoint; it starts at zero, so a series holding only negative
	 * values reports 0.
	 */
	private double maxValue;
	private double total;

	public DataSeries(String name,int color) {
		this.name = name;
		this.color = color;
		this.visible = true;
		this.points = new ArrayList <DataPoint >();
	}

	public double getValue(int index) {
		return points.get(index).getValue();
	}

	public ArrayList<DataPoint> getPoints() {
		return points;
	}

	/**
	 * Sets the scale on the points that already exist; the series' own maxValue field is left
	 * unchanged, and points added later keep a scale of zero.
	 */
	public void setMaxValue(double maxValue) {
		for(int i=0;i<this.points.size();++i) {
			points.get(i).setMaxValue(maxValue);
		}
	}

	/**
	 * Keeps maxValue and total current with each added point, so neither is ever recomputed from
	 * the list.
	 */
	public void addPoint(double value,String label) {
		DataPoint dp = new DataPoint(this,value,label);
		points.add(dp);
		if(this.maxValue<value) {
			maxValue = value;
		}
		total += value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public double getPercent(int index) {
		return points.get(index).getPercent();
	}

	public int getCount() {
		return points.size();
	}

	public String getLabel(int index) {
		return points.get(index).getLabel();
	}

	public boolean isVisible() {
		return visible;
	}

	public String getName() {
		return name;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getTotal() {
		return total;
	}

}
