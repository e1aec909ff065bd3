/*
 * Holds what a day's ring shows, in one of two modes. Count mode splits twelve 30-degree hour
 * slots among three counts, and range mode turns hour ranges from a TimeRangeData into arcs.
 * Either constructor only stores its input; build must then run before the angle, rotation, color,
 * shader or rect lists are read. Those lists are parallel and indexed together by
 * CalendarBackView, which also reads the dimmed, highlighted and marked flags. Rects and shaders
 * are transient, so after deserialization build must run again to restore them.
 */
package com.elvoro.view.lib.calendar;

import android.graphics.RectF;
import android.graphics.SweepGradient;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeRingData implements Serializable {
	
	private static final long serialVersionUID = -8736444474531740823L;
	
	/** The overlay colors. */
	public static final int OVERLAY_LIGHT_COLOR = 0x551B9FE3;
	
	public static final int OVERLAY_DARK_COLOR = 0x55FF8C1B;
	
	public static final int MODE_COUNT = 0;
	
	public static final int MODE_RANGE = 1;
	
	private boolean dimmed;
	private boolean highlighted;
	
	/**
	 * The three counts are used only in count mode; all zeros gives an empty ring.
	 */
	private int thisCount;
	private int rightCount;
	private int leftCount;
	
	/**
	 * These are parallel lists, one entry per segment. Count mode fills colors, while range mode
	 * fills shaders and rects instead.
	 */
	private ArrayList<Integer> startAngles;
	private ArrayList<Integer> sweepAngles;
	private ArrayList<Integer> rotations;
	private ArrayList<Integer> colors;
	
	// Drawing objects are not serializable; build() makes them again.
	private transient ArrayList<RectF> rects;
	private transient ArrayList<SweepGradient> shaders;
	
	private TimeRangeData timeRanges;
	
	private final int colorOne = 0x7728ABE1;
	private final int colorTwo = 0x77404055;
	private final int colorThree = 0x77FC4055;
	private transient SweepGradient firstShader;
	private transient SweepGradient secondShader;
	private transient SweepGradient thirdShader;
	
	private int mode;
	
	private boolean marked;
	
	public TimeRingData(int leftCount, int rightCount, int thisCount) {
		mode = TimeRingData.MODE_COUNT;
		
		this.leftCount = leftCount;
		this.rightCount = rightCount;
		this.thisCount = thisCount;
	}
	
	/**
	 * Only the ranges are stored here; build turns them into arcs.
	 */
	public TimeRingData(TimeRangeData timeRanges) {
		/*
		 * Do not do anything that is complex - call the build() method for the rest.
		 */
		mode = TimeRingData.MODE_RANGE;
		this.timeRanges = timeRanges;
	}
	
	private void addSegment(int color, int start, int sweep, int rotation) {
		// The four lists grow together, so an index means the same segment in each.
		colors.add(color);
		startAngles.add(start);
		sweepAngles.add(sweep);
		rotations.add(rotation);
	}
	
	private void addRectSegment(RectF rect, int whichColor, int start, int sweep, int rotation) {
		startAngles.add(start);
		sweepAngles.add(sweep);
		rects.add(rect);
		rotations.add(rotation);
		
		// Type 0 gets firstShader, type 2 gets secondShader, and type 1 or any other value gets
		// thirdShader.
		if (whichColor == 0) {
			shaders.add(firstShader);
		} else if (whichColor == 1) {
			shaders.add(thirdShader);
		}  else if (whichColor == 2) {
			shaders.add(secondShader);
		} else {
			shaders.add(thirdShader);
		}
	}
	
	private void buildSegments() {
		int totalCount;
		
		int thisSweep;
		int rightSweep;
		int leftSweep;
		
		startAngles = new ArrayList<Integer>();
		sweepAngles = new ArrayList<Integer>();
		rotations = new ArrayList<Integer>();
		colors = new ArrayList<Integer>();
		
		// With all counts zero the lists stay empty, so the draw loop draws nothing and totalCount
		// is never divided by zero.
		if (leftCount == 0 && rightCount == 0 && thisCount == 0) {
			
		} else {
			// Example: left 2, this 3 and right 1 make a total of 6. thisSweep is 12*3/6 = 6 and
			// rightSweep is 12*1/6 = 2, so leftSweep is 4.
			totalCount = thisCount + rightCount + leftCount;
			
			/*
			 * Determine the sweep angles for each segment.  Make sure at least one
			 * hour is allotted for segments with positive counts.
			 */
			thisSweep = (int) (12 * ((double) thisCount / totalCount));
			if (thisCount > 0 && thisSweep == 0) {
				thisSweep = 1;
			}
			rightSweep = (int) (12 * ((double) rightCount / totalCount));
			if (rightCount > 0 && rightSweep == 0) {
				rightSweep = 1;
			}
			
			// Left takes the remainder, so the three sweeps always add up to twelve slots. Left
			// may get 0 even when leftCount is positive.
			leftSweep = 12 - (thisSweep + rightSweep);
	
			/*
			 * The ring is made up of three segments.
			 */
			addSegment(colorOne, 1, leftSweep*30, -90);
			// Each segment's rotation starts where the previous one ends. With 4, 6 and 2 slots,
			// the sweeps are 120, 180 and 60 degrees at rotations -90, 30 and 210.
			addSegment(colorTwo, 1, thisSweep*30, leftSweep*30-90);
			addSegment(colorThree, 1, rightSweep*30, leftSweep*30+thisSweep*30-90);
		}
	}
	
	public int getLeftCount() {
		return leftCount;
	}

	/**
	 * Mode picks the builder, and any other mode value leaves the lists as they were.
	 */
	public void build(float cellWidth, RectF arcRect) {
		if (mode == TimeRingData.MODE_COUNT) {
			buildSegments();
		} else if (mode == TimeRingData.MODE_RANGE) { 
			buildRanges(cellWidth, arcRect);
		}
	}
	
	public void setLeftCount(int leftCount) {
		this.leftCount = leftCount;
	}

	public void setStartAngles(ArrayList<Integer> startAngles) {
		this.startAngles = startAngles;
	}

	public void setDimmed(boolean dimmed) {
		this.dimmed = dimmed;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void buildRanges(float cellWidth, RectF arcRect) {
		// Shaders are centred at half the cell width and not at the arc's centre.
		firstShader = new SweepGradient(cellWidth / 2, cellWidth / 2, colorOne, 0x3328ABE1);
		secondShader = new SweepGradient(cellWidth / 2, cellWidth / 2, colorTwo, 0x33404055);
		thirdShader = new SweepGradient(cellWidth / 2, cellWidth / 2, colorThree, 0x33FC4055);
		
		startAngles = new ArrayList<Integer>();
		sweepAngles = new ArrayList<Integer>();
		shaders = new ArrayList<SweepGradient>();
		rotations = new ArrayList<Integer>();
		rects = new ArrayList<RectF>();
		
		// The start, end and type lists are read at the same index, so they must be the same
		// length.
		for (int i = 0; i < timeRanges.getStartHours().size(); i++) {
			int startHour = timeRanges.getStartHours().get(i);
			int endHour = timeRanges.getEndHours().get(i);
			// Ranges are skipped when they run backwards, start at hour 24 or later, or end after
			// hour 24.
			if (startHour > endHour) {
				/*
				 * Invalid range; skipped.
				 */
			} else if (startHour >= 24) {
				/*
				 * Invalid range; skipped.
				 */
			} else if (endHour > 24) {
				/*
				 * Invalid range; skipped.
				 */
			} else if (startHour == endHour) {
				// A range with equal start and end hours still gets one full 30-degree slot.
				addRectSegment(arcRect, timeRanges.getTypes().get(i), 2, 30, startHour * 30 - 90);
			} else {
				// Each hour is 30 degrees on a twelve-hour dial, so hours 13 to 24 land on the
				// same places as 1 to 12. Example: 9 to 11 gives a sweep of 60 at a rotation of
				// 180.
				addRectSegment(arcRect, timeRanges.getTypes().get(i), 2, (endHour - startHour) * 30, startHour * 30 - 90);
			}
		}
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public void setSweepAngles(ArrayList<Integer> sweepAngles) {
		this.sweepAngles = sweepAngles;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public int getThisCount() {
		return thisCount;
	}

	public void setThisCount(int thisCount) {
		this.thisCount = thisCount;
	}

	public void setRotations(ArrayList<Integer> rotations) {
		this.rotations = rotations;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public void setMode(int mode) {
		// Changing the mode does not rebuild the lists; build must run again. Range mode reads
		// timeRanges, which only the TimeRangeData constructor sets.
		this.mode = mode;
	}

	public void setColors(ArrayList<Integer> colors) {
		this.colors = colors;
	}

	public boolean isDimmed() {
		return dimmed;
	}

	public void setShaders(ArrayList<SweepGradient> shaders) {
		this.shaders = shaders;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setRects(ArrayList<RectF> rects) {
		this.rects = rects;
	}

	public boolean isMarked() {
		return marked;
	}

	public ArrayList<Integer> getStartAngles() {
		return startAngles;
	}

	public ArrayList<Integer> getSweepAngles() {
		return sweepAngles;
	}

	public ArrayList<Integer> getRotations() {
		return rotations;
	}

	public ArrayList<Integer> getColors() {
		return colors;
	}

	public ArrayList<SweepGradient> getShaders() {
		return shaders;
	}

	public ArrayList<RectF> getRects() {
		return rects;
	}

	public int getMode() {
		return mode;
	}
}
