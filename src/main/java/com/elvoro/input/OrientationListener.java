/*
 * Forwards each device orientation angle from OrientationEventListener to the tracker's
 * AngleCallback, which must be set before start.
 */
package com.elvoro.input;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {

    final OrientationTracker tracker;
    OrientationListener(OrientationTracker tracker, Context context, int rate) {
        super(context, rate);
        this.tracker = tracker;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        tracker.callback.onAngle(orientation);
    }
}
