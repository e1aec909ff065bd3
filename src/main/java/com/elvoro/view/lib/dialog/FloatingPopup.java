/*
 * Shows an inflated layout as its own window through WindowManager, outside any dialog, and
 * removes it again on dismiss. The constructor inflates the layout once and routes clicks on its
 * root view to onPopupClick, an empty method that does nothing unless overridden. The show methods
 * differ only in gravity, size and window flags. Every show method adds the same view instance, so
 * the popup has to be dismissed before it is shown again.
 */
package com.elvoro.view.lib.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class FloatingPopup {
	public Context context;
	public View view;
	public WindowManager windowManager;

	public FloatingPopup(Context context, int layoutId) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(layoutId, null);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		view.setOnClickListener(new PopupClickListener(this));
	}

	public View findViewById(int id) {
		return view.findViewById(id);
	}

	public void onPopupClick() {
	}

	/**
	 * removeView throws when the view is not attached to the window manager, for example when
	 * dismiss runs before any show, so the call is wrapped.
	 */
	public void dismiss() {
		try {
			windowManager.removeView(view);
		} catch (Exception err) {

		}
	}

	public void showAtBottom() {
		showNotFocusable(Gravity.BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * FLAG_NOT_FOCUSABLE keeps key focus away from this window, and touches outside it reach the
	 * windows behind. TRANSLUCENT allows a see-through background.
	 */
	public void showNotFocusable(int gravity, int width, int height) {
		try {
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(width,
					height, WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSLUCENT);
			params.gravity = gravity;
			windowManager.addView(view, params);
		} catch (Exception err) {
		}
	}

	public void showAtGravity(int gravity) {
		showNotFocusable(gravity, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public void showAtCenter() {
		showNotFocusable(Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Uses FLAG_DIM_BEHIND in place of FLAG_NOT_FOCUSABLE, so this window can take input focus and
	 * the content behind it is dimmed.
	 */
	public void showFocusable(int gravity, int width, int height) {
		try {
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(width,
					height, WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					PixelFormat.TRANSLUCENT);
			params.gravity = gravity;
			windowManager.addView(view, params);
		} catch (Exception err) {
		}
	}

	public void showAtTop() {
		showNotFocusable(Gravity.TOP, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}
}
