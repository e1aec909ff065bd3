/*
 * Editor-action listener that treats the keyboard's search action as a submit, sending the search
 * field's text to TopBarActivity.onSearchSubmit, or null when there is no field.
 */
package com.elvoro.view.lib.topbar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchImeActionListener implements TextView.OnEditorActionListener {

	final TopBarActivity topBar;
	
	SearchImeActionListener(TopBarActivity activity) {
		this.topBar = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean ret = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {           
        	if (topBar.searchEdit != null) {
    			topBar.onSearchSubmit(topBar.searchEdit.getText().toString());
    		} else {
    			topBar.onSearchSubmit(null);
    		}
            // Returning true marks the search action as consumed; any other action id returns
            // false, so the editor's default handling still runs.
            ret = true;
        }
        return ret;			
	}
	
}
