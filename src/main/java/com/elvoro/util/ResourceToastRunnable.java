/*
 * Shows a short toast whose view is a wrap-content, centred LinearLayout with the given resource
 * as its background, so the toast displays only that image; it makes its own Toast and does not
 * use UiUtils.toast.
 */
package com.elvoro.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

class ResourceToastRunnable implements Runnable {

	private final Context mContext;
	private final int mResourceId;

	ResourceToastRunnable(Context context, int resourceId) {
		mContext = context;
		mResourceId = resourceId;
	}

	@Override
	public void run() {
		LinearLayout aLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		aLayout.setLayoutParams(layoutParams);

		aLayout.setBackgroundResource(mResourceId);
		aLayout.setGravity(Gravity.CENTER);

		// The empty text is never seen because setView swaps in the layout before show.
		Toast aToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
		aToast.setView(aLayout);
		aToast.show();
	}
}
