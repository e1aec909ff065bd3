/*
 * Holds the icon resource and title for one panel row and copies them into that row's views.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBarItem {
	private int icon;
	private String title;

	public TopBarItem(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	// 图标
	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void bindView(boolean help, RelativeLayout holder, ImageView image, TextView title, TextView label) {
		// An icon id of 0 hides the icon holder; any other id is set as the image and the holder
		// is shown.
		if (getIcon() != 0) {
			image.setImageResource(getIcon());
			holder.setVisibility(View.VISIBLE);
		} else {
			holder.setVisibility(View.GONE);
		}
		// A null or empty title leaves both text views unchanged; otherwise help rows show it in
		// label and hide title, and menu rows do the reverse.
		if ((getTitle() != null) && (getTitle().length() != 0)) {
			if (help) {
				title.setVisibility(View.GONE);
				label.setVisibility(View.VISIBLE);
				label.setText(getTitle());
			} else {
				title.setVisibility(View.VISIBLE);
				label.setVisibility(View.GONE);
				title.setText(getTitle());
			}
		}
	}

	// 标题
	public String getTitle() {
		return title;
	}
}
