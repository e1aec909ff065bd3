/*
 * Supplies the cells of DoubleGridFragment's right grid from owner.rightItems, reading the list
 * fresh on each call. A list replaced through setRightItems therefore appears after refresh. Each
 * cell reuses a recycled view or inflates frag_grid_adapter, then Picasso loads the item's file
 * into its ImageView, resized to 100 dp square.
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

class RightGridAdapter extends BaseAdapter {
	final DoubleGridFragment owner;

	RightGridAdapter(DoubleGridFragment doubleGridFragment) {
		owner = doubleGridFragment;
	}

	@Override
	public int getCount() {
		return owner.rightItems.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.rightItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when earlier items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(owner.hostActivity, LayoutIds.frag_grid_adapter, null);
		}
		ImageView img = (ImageView) convertView.findViewById(ViewIds.adapterImg);
		// The image request is made only when the list holds items. Otherwise the cell is returned
		// without a request.
		if (null != owner.rightItems && owner.rightItems.size() > 0) {
			// Both sizes passed to resize are 100 dp, converted to pixels for the host
			// activity.
			Picasso.with(owner.hostActivity).load(owner.rightItems.get(position).getFile()).resize(DensityUtil.dpToPx(owner.hostActivity, 100), DensityUtil.dpToPx(owner.hostActivity, 100)).into(img);
		}
		return convertView;
	}
}
