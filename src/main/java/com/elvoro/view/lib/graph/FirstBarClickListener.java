/*
 * Toggles the visibility of the clicked series on the first pager, which then redraws its graph
 * and bar list.
 */
package com.elvoro.view.lib.graph;

class FirstBarClickListener implements OnBarClickListener {

    final GraphActivity activity;

    FirstBarClickListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarClick(int position) {
        activity.firstPager.setGraphItemClick(position);
    }
}
