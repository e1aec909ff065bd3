/*
 * Forwards a bar click from the bar list to the pager's current bar click listener, and does
 * nothing while none is set.
 */
package com.elvoro.view.lib.graph;

class BarClickAdapter implements BarClickListener {
    final GraphPager pager;

    BarClickAdapter(GraphPager pager) {
        this.pager = pager;
    }

    @Override
    public void onBarClick(int position) {
        if(pager.barClickListener != null) {
            pager.barClickListener.onBarClick(position);
        }
    }
}
