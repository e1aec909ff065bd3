package com.elvoro.appdanger.main.storage;

import android.content.Context;

import com.elvoro.common.core.prefs.PreferenceStore;

public class ScanPrefs extends PreferenceStore {
	
	//settings
	public static final String PREFS_NAME = "Mcu_appDanger";	
	public static final boolean DEBUG = false;	
	
	//settings member names
	private final String scanDateKey = "scanDate";	
		

//=====================================
	
	
	//constructor
	public ScanPrefs(Context c){
			
		super(c);
										
	}//end constructor	
	
	
	//====methods====
	public String getScanDate() {
	    
	    // Reads the value setScanDate stored under the same key. RescanCompleteListener writes it
	    // after each rescan.
	    return super.getString(scanDateKey);
	}

    public void setScanDate(String date) {
        
        // Stores the date exactly as given, with no formatting or validation.
        super.putString(scanDateKey, date);
        
    }
	
	
}//end class
