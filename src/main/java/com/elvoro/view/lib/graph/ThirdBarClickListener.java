/*
 * Hands a bar click to thirdPager by its index through setGraphItemClick, and leaves dataModel
 * untouched.
 */
package com.elvoro.view.lib.graph;

/**
 * Forwards the clicked bar index to thirdPager.
 */
class ThirdBarClickListener implements OnBarClickListener {

    ThirdBarClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onBarClick(int index) {
        owner.thirdPager.setGraphItemClick(index);
    }

}
