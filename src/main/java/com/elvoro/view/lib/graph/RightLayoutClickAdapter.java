/*
 * Calls the pager's right-click listener when the right area is clicked; that listener must
 * already be set.
 */
package com.elvoro.view.lib.graph;

import android.view.View;

class RightLayoutClickAdapter implements View.OnClickListener {
    final GraphPager pager;

    RightLayoutClickAdapter(GraphPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.rightClickListener.onRightClick();
    }
}
