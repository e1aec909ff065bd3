/*
 * A TranslateAnimation that moves a view by its own width or height, with the direction picked by
 * a type constant.
 */
package com.elvoro.view.lib.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel in or out: the side menu from the left edge, the help panel from the top.
 */
public class PanelAnimation extends TranslateAnimation {
	public static final int MENU_SHOW = 0;
	public static final int MENU_HIDE = 1;
	public static final int PANEL_SHOW = 2;
	public static final int PANEL_HIDE = 3;

	public PanelAnimation(int type) {
		// Offsets are fractions of the view's own size. MENU_SHOW goes from -1 width to 0,
		// MENU_HIDE from 0 to -1 width, PANEL_SHOW from -1 height to 0 and PANEL_HIDE from 0 to -1
		// height. Any other type does not move.
		super(Animation.RELATIVE_TO_SELF, type == MENU_SHOW ? -1f : 0f,
				Animation.RELATIVE_TO_SELF, type == MENU_HIDE ? -1f : 0f,
				Animation.RELATIVE_TO_SELF, type == PANEL_SHOW ? -1f : 0f,
				Animation.RELATIVE_TO_SELF, type == PANEL_HIDE ? -1f : 0f);
	}

	public void start(View view, int durationMs) {
		setDuration(durationMs);
		view.startAnimation(this);
	}
}
