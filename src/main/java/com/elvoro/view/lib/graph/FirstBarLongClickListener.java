/*
 * Turns a long press on a bar into an onDataChanged call on GraphActivity, passing the activity's
 * current dataModel and the pressed index.
 */
package com.elvoro.view.lib.graph;

/**
 * Passes the long-pressed index to onDataChanged and always returns true, consuming the long
 * click.
 */
class FirstBarLongClickListener implements OnBarLongClickListener {

    FirstBarLongClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public boolean onBarLongClick(int index) {
        owner.onDataChanged(owner.dataModel, index);
        return true;
    }

}
