/*
 * Calls the pager's right-click listener when the right button is clicked; that listener must
 * already be set.
 */
package com.elvoro.view.lib.graph;

import android.view.View;

class RightButtonClickAdapter implements View.OnClickListener {
    final GraphPager pager;

    RightButtonClickAdapter(GraphPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.rightClickListener.onRightClick();
    }
}
