/*
 * Feeds a GridView from the owning GridFragment's items list. It reads the list through owner on
 * every call, so the count and contents follow whatever list the fragment currently holds. Each
 * cell reuses the recycled view or inflates frag_grid_adapter, and Picasso then loads the item's
 * file into the cell's ImageView.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.util.DensityUtil;
import com.squareup.picasso.Picasso;

class GridAdapter extends BaseAdapter {
	final GridFragment owner;

	GridAdapter(GridFragment gridFragment) {
		owner = gridFragment;
	}

	@Override
	public int getCount() {
		return owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its ImageView. The Picasso call below replaces its content.
		if (null == convertView) {
			convertView = View.inflate(owner.hostActivity, LayoutIds.frag_grid_adapter, null);
		}
		ImageView img = (ImageView) convertView.findViewById(ViewIds.adapterImg);
		// Both sizes passed to resize are 100 dp, converted to pixels for the host
		// activity.
		Picasso.with(owner.hostActivity).load(owner.items.get(position).getFile()).resize(DensityUtil.dpToPx(owner.hostActivity, 100), DensityUtil.dpToPx(owner.hostActivity, 100)).into(img);
		return convertView;
	}
}
