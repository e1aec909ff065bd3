/*
 * Hands a bar click straight to the activity's fourthPager through setGraphItemClick, and leaves
 * dataModel untouched.
 */
package com.elvoro.view.lib.graph;

/**
 * Forwards the clicked bar index to fourthPager.
 */
class FourthBarClickListener implements OnBarClickListener {

    FourthBarClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onBarClick(int index) {
        owner.fourthPager.setGraphItemClick(index);
    }

}
