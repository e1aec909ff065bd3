/*
 * Checks how two swipe classifiers turn a pair of touch points and fling velocities into a
 * direction and a speed class. at() builds a move event at given coordinates, so only positions
 * and velocities change from case to case.
 */
package com.elvoro.view.lib.helper;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureTest {

    private static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    @Test
    public void flingGivesDirectionAndSpeed() {
        SwipeGesture swipe = new SwipeGesture();
        // dx 190 outweighs dy 30, so RIGHT, and 2000 horizontally counts as fast.
        SwipeGesture right = swipe.fromMotion(at(10, 10), at(200, 40), 2000, 100);
        assertEquals(SwipeGesture.RIGHT, right.getDirection());
        assertEquals(SwipeGesture.SPEED_FAST, right.getSpeed());
        // dy -200 dominates, so UP; the expected MEDIUM follows the vertical -1000 and not the
        // -3000 horizontal velocity, since 2000 alone already counts as fast.
        SwipeGesture up = swipe.fromMotion(at(10, 300), at(30, 100), -3000, -1000);
        assertEquals(SwipeGesture.UP, up.getDirection());
        assertEquals(SwipeGesture.SPEED_MEDIUM, up.getSpeed());
        SwipeGesture left = swipe.fromMotion(at(300, 10), at(100, 20), -500, 0);
        assertEquals(SwipeGesture.LEFT, left.getDirection());
        assertEquals(SwipeGesture.SPEED_SLOW, left.getSpeed());
        // With velocities alone the larger magnitude picks the axis: 900 over 300 is horizontal,
        // 900 over 100 vertical.
        assertEquals(SwipeGesture.HORIZONTAL, swipe.fromVelocity(-900, 300).getDirection());
        assertEquals(SwipeGesture.VERTICAL, swipe.fromVelocity(100, 900).getDirection());

        com.elvoro.database.model.SwipeGesture model = new com.elvoro.database.model.SwipeGesture();
        // The database model class of the same name is expected to agree: dy 150 is DOWN and a
        // velocity of 1200 counts as medium.
        com.elvoro.database.model.SwipeGesture down = model.detect(at(0, 0), at(10, 150), 0, 1200);
        assertEquals(com.elvoro.database.model.SwipeGesture.DIRECTION_DOWN, down.getDirection());
        assertEquals(com.elvoro.database.model.SwipeGesture.SPEED_MEDIUM, down.getSpeed());
        assertEquals(com.elvoro.database.model.SwipeGesture.DIRECTION_HORIZONTAL,
                model.classifyDirection(50, -20).getDirection());
    }
}
