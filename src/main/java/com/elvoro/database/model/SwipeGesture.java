/*
 * Classifies a fling or scroll into a direction and a speed level. detect compares horizontal and
 * vertical travel between two touch events to pick one of four directions, then grades the
 * velocity along that axis. classifyDirection only separates horizontal from vertical. Both return
 * a new instance instead of changing the one they are called on.
 */
package com.elvoro.database.model;

import android.util.Log;
import android.view.MotionEvent;

public class SwipeGesture {
    // 스와이프 방향 상수
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_UP = 2;
    public static final int DIRECTION_DOWN = 3;
    public static final int DIRECTION_VERTICAL = 4;
    public static final int DIRECTION_HORIZONTAL = 5;
    // 스와이프 속도 상수
    public static final int SPEED_SLOW = 0;
    public static final int SPEED_MEDIUM = 1;
    public static final int SPEED_FAST = 2;
    private int direction;
    private int speed;

    /**
     * The sign is ignored: below 800 is slow, above 1700 is fast, and 800 through 1700 inclusive
     * is medium, so 1200 and -1200 both give SPEED_MEDIUM.
     */
    private int speedLevel(float velocity) {
        if (Math.abs(velocity) < 800) return SPEED_SLOW;
        if (Math.abs(velocity) > 1700) return SPEED_FAST;
        return SPEED_MEDIUM;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Equal magnitudes count as vertical; speed is never set here, so it stays 0, which equals
     * SPEED_SLOW.
     */
    public SwipeGesture classifyDirection(float distanceX, float distanceY) {
        SwipeGesture swipe = new SwipeGesture();
        Log.i("distanceX", String.valueOf(distanceX));
        Log.i("distanceY", String.valueOf(distanceY));
        Log.i("asdf", String.valueOf(Math.abs(distanceX) - Math.abs(distanceY)));

        if (Math.abs(distanceX) - Math.abs(distanceY) > 0) {
            swipe.setDirection(DIRECTION_HORIZONTAL);
        } else {
            swipe.setDirection(DIRECTION_VERTICAL);
        }
        return swipe;
    }

    public SwipeGesture detect(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
        SwipeGesture swipe = new SwipeGesture();
        // The int cast drops the fraction, so a 0.7-pixel move counts as 0.
        int distanceX = (int) (e2.getX() - e1.getX());
        int distanceY = (int) (e2.getY() - e1.getY());
        // A tie, including no movement at all, takes the vertical branch, and a distanceY of 0
        // then reports UP.
        if (Math.abs(distanceX) - Math.abs(distanceY) > 0) {
            // 좌우 스와이프로 판단
            if (distanceX > 0) {
                // 오른쪽으로 스와이프한걸로 판단 (distanceX는 양수값)
                swipe.setDirection(DIRECTION_RIGHT);
                // Only the velocity along the chosen axis is graded.
                swipe.setSpeed(speedLevel(velocityX));
            } else {
                // 왼쪽으로 스와이프한걸로 판단 (distanceX는 음수값)
                swipe.setDirection(DIRECTION_LEFT);
                swipe.setSpeed(speedLevel(velocityX));
            }
        } else {
            // 상하 스와이프로 판단
            if (distanceY > 0) {
                // 아래로 스와이프한걸로 판단 (distanceY는 양수값)
                swipe.setDirection(DIRECTION_DOWN);
                swipe.setSpeed(speedLevel(velocityY));
            } else {
                // 위로 스와이프한걸로 판단 (distanceY는 음수값)
                swipe.setDirection(DIRECTION_UP);
                swipe.setSpeed(speedLevel(velocityY));
            }
        }
        return swipe;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
