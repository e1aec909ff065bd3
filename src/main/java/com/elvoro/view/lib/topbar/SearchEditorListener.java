/*
 * Passes the search field's text to the owner's onSearchSubmit when the keyboard's search action
 * fires, or null if the owner has no search field. Only that action is reported as handled; any
 * other returns false and gets the default handling.
 */
package com.elvoro.view.lib.topbar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener
{
	final TopBarActivity3 owner;
	
	SearchEditorListener(TopBarActivity3 activity)
	{
		owner = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	       boolean handled = false;
	       
	       if (actionId == EditorInfo.IME_ACTION_SEARCH) 
	       {
	    	   if ( owner.searchEdit != null )
	    	   {
	    		   owner.onSearchSubmit(owner.searchEdit.getText().toString());
	    	   }
	    	   else
	    	   {
	    		   owner.onSearchSubmit(null);
	    	   }
	           
	           handled = true;
	       }   
	       return handled;
	    }
				      
}
