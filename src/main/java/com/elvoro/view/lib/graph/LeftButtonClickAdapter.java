/*
 * Calls the pager's left-click listener when the left button is clicked; that listener must
 * already be set.
 */
package com.elvoro.view.lib.graph;

import android.view.View;

class LeftButtonClickAdapter implements View.OnClickListener {
    final GraphPager pager;

    LeftButtonClickAdapter(GraphPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.leftClickListener.onLeftClick();
    }
}
