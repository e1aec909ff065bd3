/*
 * Classifies a fling into a direction and a speed class. fromMotion compares the start and end
 * points of two motion events to pick left, right, up or down, and grades the velocity along that
 * axis. fromVelocity only decides horizontal or vertical from the two velocities. Both return a
 * new SwipeGesture and leave the instance they are called on unchanged.
 */
package com.elvoro.view.lib.helper;

import android.util.Log;
import android.view.MotionEvent;

public class SwipeGesture {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int UP = 2;
	public static final int DOWN = 3;
	public static final int VERTICAL = 4;
	public static final int HORIZONTAL = 5;
	public static final int SPEED_SLOW = 0;
	public static final int SPEED_MEDIUM = 1;
	public static final int SPEED_FAST = 2;
	private int direction;  // Direction constant (LEFT, RIGHT, UP, DOWN, VERTICAL, HORIZONTAL)
	private int speed;  // Speed constant (SPEED_SLOW, SPEED_FAST, SPEED_MEDIUM)
	
	/**
	 * Grades by absolute value: below 800 is slow, above 1700 fast, and 800 to 1700 medium, so
	 * -1200 gives SPEED_MEDIUM.
	 */
	private int speedOf(float speed)
	{
		if ( (Math.abs(speed)) < 800 )
				return SPEED_SLOW;
		else if (Math.abs(speed) > 1700 )
				return SPEED_FAST;
		else
			return SPEED_MEDIUM;
	}
	
	public int getDirection()
	{
		return direction;
	}
	
	public SwipeGesture fromVelocity(float velX, float velY)
	{
		SwipeGesture gesture = new SwipeGesture();
		
		Log.i("distanceX", String.valueOf(velX));
		Log.i("distanceY", String.valueOf(velY));
		Log.i("asdf", String.valueOf((Math.abs(velX) - Math.abs(velY))));
		
		// A tie goes vertical; speed is never set here, so it stays 0, the value of SPEED_SLOW.
		if ( (Math.abs(velX) - Math.abs(velY)) > 0 )
		{
			gesture.setDirection(HORIZONTAL);
		}
		else
			gesture.setDirection(VERTICAL);
		
		return gesture;
	}
	
	public SwipeGesture fromMotion ( MotionEvent e1, MotionEvent e2, 
			float velX, float velY )
	{
		SwipeGesture gesture = new SwipeGesture();
		int distanceX = (int) (e2.getX() - e1.getX()); 
		int distanceY = (int) (e2.getY() - e1.getY());
		
		// Equal distances fall to the vertical branch, where a zero or negative dy means UP
		// because screen y grows downward.
		if ( (Math.abs(distanceX) - Math.abs(distanceY)) > 0 )
		{
			if ( distanceX > 0 )	// RIGHT
			{
				gesture.setDirection(RIGHT);
				gesture.setSpeed(speedOf(velX));
			}
			else	// LEFT
			{
				gesture.setDirection(LEFT);
				gesture.setSpeed(speedOf(velX));
			}
		}
		else
		{
			if ( distanceY > 0 ) // DOWN
			{
				gesture.setDirection(DOWN);
				gesture.setSpeed(speedOf(velY));
			}
			else	// UP
			{
				gesture.setDirection(UP);
				gesture.setSpeed(speedOf(velY));
			}
		}
		
		return gesture;
	}
	
	public void setDirection ( int newDirection )
	{
		direction = newDirection;
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	public void setSpeed ( int newSpeed )
	{
		speed = newSpeed;
	}
}
