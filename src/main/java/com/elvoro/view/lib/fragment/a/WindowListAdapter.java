/*
 * List adapter for WindowListFragment. It reads rows straight from the fragment's items field, so
 * the row count and contents follow whatever list setItems stored last. getView reuses or inflates
 * a winlist_list row and finds its views by id. It then installs new right-area and right-image
 * listeners carrying the current position, so a recycled row never reports its old position. After
 * that it lets the WinItem fill the views. Events leave through the fragment's positionListener
 * and imageListener fields.
 */
package com.elvoro.view.lib.fragment.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.windowview.WinItem;

/**
 *	WindowListFragment用のリストアダプタ
 *
 */
class WindowListAdapter extends BaseAdapter {

	final WindowListFragment fragment;

	WindowListAdapter(WindowListFragment fragment) {
		this.fragment = fragment;
	}

	public String getItemTitle(int pos) {
		// ArrayList.get throws IndexOutOfBoundsException for a position outside 0..size-1.
		WinItem item = fragment.items.get(pos);
		return item.getTitle();
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the item's title String, not the WinItem itself.
		return getItemTitle(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when items are replaced or
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A non-null convertView is a recycled row of the same layout, so inflating is skipped.
		// The view lookups and listener setup below still run for every row.
		if (view == null) {
			// Inflates with the parent's layout params but attachToRoot false, because the
			// ListView adds the row itself.
			view = fragment.inflater.inflate(LayoutIds.winlist_list, parent, false);
		}

		//***********************
		//  リスト内のView取得
		//***********************

		ImageView imgLeft = (ImageView) view.findViewById(ViewIds.imgLeft);
		TextView textTitle = (TextView) view.findViewById(ViewIds.textTitle);
		TextView textSub = (TextView) view.findViewById(ViewIds.textSub);
		TextView textRight = (TextView) view.findViewById(ViewIds.textRight);
		RelativeLayout relRight = (RelativeLayout) view.findViewById(ViewIds.relRight);
		ImageView imgRight = (ImageView) view.findViewById(ViewIds.imgRight);

		RelativeLayout relLeft = (RelativeLayout) view.findViewById(ViewIds.relLeft);
		RelativeLayout relTitle = (RelativeLayout) view.findViewById(ViewIds.relTitleEdge);
		RelativeLayout relRightAll = (RelativeLayout) view.findViewById(ViewIds.relRightEdgeAll);

		//****************************
		//  各アクション
		//****************************
		/**
		 * 右領域のクリック時の処理を設定
		 */
		relRight.setOnClickListener(new RightLayoutClickListener(this, position));
		/**
		 * 右イメージのクリック時の処理を設定
		 */
		imgRight.setOnClickListener(new RightImageClickListener(this, position));

		//***********************
		//  リスト内のViewへの値設定
		//***********************

		WinItem item = fragment.items.get(position);

		// The WinItem decides what each view shows. getActivity() is passed along and returns null
		// if the fragment is detached when the row is bound.
		item.bindViews(imgLeft, relLeft, textTitle, relTitle, textSub, textRight, relRight, imgRight, relRightAll, fragment.getActivity());
		/**
		 * 左イメージをリスナに渡す
		 */
		if (fragment.imageListener != null) {
			// This runs on every getView call, so the listener receives the left image each time a
			// row is bound or rebound, not when the image is tapped.
			fragment.imageListener.onImageClick(imgLeft);
		}

		return view;
	}
}
