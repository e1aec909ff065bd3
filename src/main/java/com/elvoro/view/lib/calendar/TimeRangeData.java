package com.elvoro.view.lib.calendar;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hour ranges of a day, each with a type.
 */
public class TimeRangeData implements Serializable {
	
	private static final long serialVersionUID = -9133369302702163101L;
	
	public static final int KIND_FIRST = 0;
	
	public static final int KIND_SECOND = 1;
	
	public static final int KIND_THIRD = 2;
	
	/**
	 * Parallel lists: entry i of each describes the same range.
	 */
	private ArrayList<Integer> startHours;
	private ArrayList<Integer> endHours;
	private ArrayList<Integer> types;
	
	/**
	 * Instantiates an empty set of ranges.
	 */
	public TimeRangeData() {
		startHours = new ArrayList<Integer>();
		endHours = new ArrayList<Integer>();
		types = new ArrayList<Integer>();
	}

	/**
	 * Gets the start hours.
	 * 
	 * @return the start hours
	 */
	public ArrayList<Integer> getStartHours() {
		return startHours;
	}
	
	/**
	 * Sets the start hours.
	 * 
	 * @param startHours the new start hours
	 */
	public void setStartHours(ArrayList<Integer> startHours) {
		// Replacing one list requires keeping its size equal to the other two.
		this.startHours = startHours;
	}
	
	/*
	 * Reads the hour field (characters 11-13) of both date-time strings
	 * and stores the range; returns false if an hour is not a number.
	 */
	public boolean addRange(String startDateTime, String endDateTime,
	int type) {
		int startHour;
		int endHour;
		
		try {
			// Characters 11-13 are the HH field of "yyyy-MM-dd HH:mm:ss" as CalendarDay formats
			// it. A shorter string throws StringIndexOutOfBoundsException, which is not caught
			// here.
			startHour = Integer.parseInt(startDateTime.substring(11, 13));
			endHour = Integer.parseInt(endDateTime.substring(11, 13));
		} catch(NumberFormatException e) {
			return false;
		}
		
		// Appended only after both hours parse, so the three lists stay equal in length.
		startHours.add(startHour);
		endHours.add(endHour);
		types.add(type);
		
		return true;
	}
	
	/**
	 * Gets the end hours.
	 * 
	 * @return the end hours
	 */
	public ArrayList<Integer> getEndHours() {
		return endHours;
	}
	
	/**
	 * Sets the end hours.
	 * 
	 * @param endHours the new end hours
	 */
	public void setEndHours(ArrayList<Integer> endHours) {
		this.endHours = endHours;
	}
	
	/**
	 * Gets the range types.
	 * 
	 * @return the range types
	 */
	public ArrayList<Integer> getTypes() {
		return types;
	}
	
	/**
	 * Sets the range types.
	 * 
	 * @param types the new range types
	 */
	public void setTypes(ArrayList<Integer> types) {
		this.types = types;
	}
}
