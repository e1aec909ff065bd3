/*
 * Holds one value and label of a series, plus the maximum that getPercent scales against. The
 * maximum stays zero until DataSeries.setMaxValue pushes one in.
 */
package com.elvoro.view.lib.graph;

class DataPoint {
	private String label;
	private double maxValue;
	private double value;
	final DataSeries series;

	public DataPoint(DataSeries series,double value,String label) {
		this.series = series;
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(double v) {
		value = v;
	}

	public double getValue() {
		return value;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public int getPercent(){
		if(maxValue==0){
			return 0;
		}else{
			// The integer cast truncates toward zero: value 37 with maximum 80 gives 3700 / 80 =
			// 46.25, returned as 46.
			return (int)(value * 100 / maxValue);
		}
	}

}
