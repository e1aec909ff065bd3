package com.elvoro.view.lib.fragment.a;

import android.widget.ImageView;

/**
 * Callback that WindowListAdapter hands each row's left ImageView to whenever it binds the row.
 */
public interface ImageClickListener {
	public void onImageClick(ImageView view);
}
