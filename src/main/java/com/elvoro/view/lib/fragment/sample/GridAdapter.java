package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.ab;
import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.util.DensityUtil;

/**
 * Reads owner.items on every call, so that list must not be null.
 */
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// A recycled convertView already has the layout, so it is inflated only when none is
			// given.
			convertView = View.inflate(owner.hostActivity, LayoutIds.frag_grid_adapter, null);
		}
		ImageView img = (ImageView) convertView.findViewById(ViewIds.adapterImg);
		// Both sizes passed in the second call are 100 dp, converted to pixels for the host
		// activity.
		ab.a(owner.hostActivity).a(owner.items.get(position).getFile()).a(owner.items.get(position).getWidth()).b(owner.items.get(position).getHeight()).b(DensityUtil.dpToPx(owner.hostActivity, 100), DensityUtil.dpToPx(owner.hostActivity, 100)).a(img);
		return convertView;
	}
}
