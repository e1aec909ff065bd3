/*
 * Passes item clicks from the GridFragment's grid on to the fragment's itemClickListener with the
 * same arguments, and ignores them while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final GridFragment owner;

    ItemClickForwarder(GridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(parent, view, position, id);
        }
    }

}
