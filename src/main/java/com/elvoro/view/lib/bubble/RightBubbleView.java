/*
 * Builds a chat-bubble row by inflating a fixed layout into this LinearLayout. Three TextViews are
 * looked up once in the constructor, and the setters write text into them in any order afterwards.
 */
package com.elvoro.view.lib.bubble;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

public class RightBubbleView extends LinearLayout{

	LinearLayout layout;
	TextView userText;
	TextView dateText;
	TextView replyText;
	
	public RightBubbleView(Context context) {
		super(context);
		// The layout is inflated with a null parent, so its root loses its XML layout parameters;
		// the MATCH_PARENT parameters passed to addView below supply them instead.
		layout = (LinearLayout) View.inflate(context, LayoutIds.mcu_bubble_layout_right, null);
		
		
		userText = (TextView) layout.findViewById(ViewIds.textRightUser);
		dateText = (TextView) layout.findViewById(ViewIds.textRightDate);
		replyText = (TextView) layout.findViewById(ViewIds.textReply);
		
		LayoutParams params =  new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(layout, params);
	}
	
	public void setTextReply(String text)
	{
		replyText.setText(text);
	}
	
	public void setTextRightDate(String text)
	{
		dateText.setText(text);
	}
	
	public void setTextRightUser(String text)
	{
		userText.setText(text);
	}

}
