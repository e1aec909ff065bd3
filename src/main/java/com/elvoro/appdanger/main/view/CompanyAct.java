/*
 * Shows the company screen as a left-mode top-bar activity with its own layout and free-build ad
 * settings from StorageFacade.adConfig, plus an extra home item in the top bar and a blog link on
 * slot 0.
 */
package com.elvoro.appdanger.main.view;

import android.os.Bundle;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.util.IntentHelper;
import com.elvoro.view.lib.topbar.TopBarActivity2;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;

import java.util.ArrayList;

public class CompanyAct extends TopBarActivity2{


	
//==================================
	

	@Override
	public TopBarState applyConfig(TopBarState tbs){
		
		tbs.setModeAndLayout(TopBarState.MODE_LEFT, R.layout.company_layout);
		
		// For a non-free package both getters return null, so both ad unit ids are null.
		tbs.setAdUnitIds(StorageFacade.adConfig.getLicenseKeyFirst(), StorageFacade.adConfig.getBannerAdUnitId());
		
		tbs.attach(this, StorageFacade.adConfig.getLicenseKeySecond());
		
		tbs.setLabel(getStringById(R.string.mcu_blog), R.drawable.icon);
		
		return tbs;
		
	}//end method
	
	
	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items){
					
		return null;
		
	}//end method
	
	
	@Override
	public void onSlotClick(int i){
		
		// Only slot 0 reacts, by starting the intent from IntentHelper.createBlogIntent; any other
		// slot index does nothing.
		if(i==0)
		    startActivity(IntentHelper.createBlogIntent());
	
	}//end method
	
	
	@Override
	public ArrayList<TopBarItem> filterItems(ArrayList<TopBarItem> items){

		TopBarItem tbi = new TopBarItem(R.drawable.mcu_top_new, getStringById(R.string.mcu_top_home));
		// The home item is appended to the incoming list before the superclass filter sees it.
		items.add(tbi);
		
		return super.filterItems(items);
		
	}//end method


//====== Com life cycle ==================================
	
	 
	@Override
    public void onCreate(Bundle savedInstanceState){

		// StorageFacade.init builds the shared storage objects only while one of them is still
		// null, and it runs before super.onCreate so adConfig is set before the superclass starts.
		StorageFacade.init(this);	
		super.onCreate(savedInstanceState);
		
	}//end onCreate	
	
	
}//end Activity class
