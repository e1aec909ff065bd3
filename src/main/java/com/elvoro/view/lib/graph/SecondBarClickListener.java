/*
 * Hands a bar click to secondPager by its index through setGraphItemClick, and leaves dataModel
 * untouched.
 */
package com.elvoro.view.lib.graph;

/**
 * Forwards the clicked bar index to secondPager.
 */
class SecondBarClickListener implements OnBarClickListener {

    SecondBarClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onBarClick(int index) {
        owner.secondPager.setGraphItemClick(index);
    }

}
