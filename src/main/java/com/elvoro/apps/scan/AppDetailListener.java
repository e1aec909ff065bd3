/*
 * Receives the filled detail list, called on the loading thread.
 */
package com.elvoro.apps.scan;

import java.util.ArrayList;

public interface AppDetailListener {
    void onDetailsLoaded(ArrayList<AppDetail> details);
}
