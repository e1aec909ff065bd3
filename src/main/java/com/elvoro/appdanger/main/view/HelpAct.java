/*
 * Shows a help screen as a window-group top-bar activity with six topic rows; tapping or
 * right-clicking a row opens a message dialog with that topic's full text. The row order in
 * initContent and the text order in the contents list built by onCreate must stay aligned.
 * showContent looks up the text by the row's position alone and ignores the group.
 */
package com.elvoro.appdanger.main.view;

import android.os.Bundle;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.view.lib.dialog.MessageDialog;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinGroupTopBarActivity;
import com.elvoro.view.lib.windowview.WinGroup;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class HelpAct extends WinGroupTopBarActivity {
	
	
	//members
		ArrayList<String> contents = null;
	
	
	
//=============== instance =====================================

	
	@Override
	public TopBarState applyConfig(TopBarState tbs){
		
		tbs.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_GROUP);
	
		// Unlike the other screens, this passes the interstitial ad unit id as the second id; it
		// is null unless the package is the free one.
		tbs.setAdUnitIds(null, StorageFacade.adConfig.getInterstitialAdUnitId());
		tbs.attach(this, StorageFacade.adConfig.getLicenseKeySecond());
	
		tbs.setLabel(getStringById(R.string.mcu_help), R.drawable.icon);
		       
		return tbs;
		
	}//end method
	
	
	@Override
	public ArrayList<WinGroup> initContent(){
		
		ArrayList<WinGroup> groups = new ArrayList<WinGroup>();

		ArrayList<WinItem> items = new ArrayList<WinItem> ();
		
		WinItem it = new WinItem().setIconResource(R.drawable.mcu_dot_red, getStringById(R.string.help_what), getStringById(R.string.help_one_sub), null, WinItem.RIGHT_CHEVRON);
			   items.add(it);
		it = new WinItem().setIconResource(R.drawable.mcu_dot_yellow, getStringById(R.string.help_who), getStringById(R.string.help_two_sub), null, WinItem.RIGHT_CHEVRON);
			   items.add(it);
		it = new WinItem().setIconResource(R.drawable.mcu_dot_blue, getStringById(R.string.help_benefit), getStringById(R.string.help_thr_sub), null, WinItem.RIGHT_CHEVRON);
			   items.add(it);
		it = new WinItem().setIconResource(R.drawable.mcu_dot_sky, getStringById(R.string.help_key), getStringById(R.string.help_fou_sub), null, WinItem.RIGHT_CHEVRON);
			   items.add(it);
		it = new WinItem().setIconResource(R.drawable.mcu_dot_red, getStringById(R.string.help_how), getStringById(R.string.help_fiv_sub), null, WinItem.RIGHT_CHEVRON);
			   items.add(it);
		it = new WinItem().setIconResource(R.drawable.mcu_dot_yellow, getStringById(R.string.help_data), getStringById(R.string.help_six_sub), null, WinItem.RIGHT_CHEVRON);
			   items.add(it);
			   
		// The single group has no title or subtitle, so positions 0 to 5 map straight onto the six
		// rows above.
		WinGroup group = new WinGroup(null, null, items);
		groups.add(group);
		
		return groups;
	
	}//end method

	
	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem>items){
							
		return null;
		
	}//end method
	
	
	@Override
	public void onGroupItemSelected(int group, int position){
		
		showContent(position);
		
	}//end method
	
	
	@Override
	public void onGroupRightClicked(int group, int position){
		
		showContent(position);
		
	}//end method

	
	
	private void showContent(int position){
		
		MessageDialog dialog = new MessageDialog();
		// Example: position 2, the help_benefit row, shows help_thr_con. A position of 6 or more
		// falls outside the six-entry list and throws IndexOutOfBoundsException, and contents is
		// null until onCreate has filled it.
		dialog.showMessage(this, getStringById(R.string.mcu_notification), contents.get(position), getStringById(R.string.mcu_ok));
		
	}//end method
	
	
//============== life cycle	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState){
		
        // init runs before super.onCreate so StorageFacade.adConfig is available to applyConfig.
        StorageFacade.init(this);
        
    	super.onCreate(savedInstanceState);
        
    	// The list is built after super.onCreate and holds one full text per row, in row order.
    	contents = new ArrayList<String>();
    	contents.add(getStringById(R.string.help_one_con));
    	contents.add(getStringById(R.string.help_two_con));
    	contents.add(getStringById(R.string.help_thr_con));
    	contents.add(getStringById(R.string.help_fou_con));
    	contents.add(getStringById(R.string.help_fiv_con));
    	contents.add(getStringById(R.string.help_six_con));
    	
    }//end onCreate
	
	
}//end class
