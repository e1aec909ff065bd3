package com.elvoro.appdanger.main.storage;

import android.content.Context;

/**
 * Useful, even necessary, shortcuts to storage components.
 */
public class StorageFacade {

	
	//members
	public static ScanPrefs prefs;	
	public static AppDatabase database;	
	public static AdConfig adConfig;
		
		
	//constructor
	public StorageFacade(Context context) {
						
		// The constructor fills the static fields, so creating an instance is how init sets them
		// up.
		prefs = new ScanPrefs(context);	
		database = new AppDatabase(context);	
		adConfig = new AdConfig(context);
		
	}//end constructor
		
		
	/**
	 * Call this to set the services to be ready.
	 * If you use the facade, the services must be initialized.
	 */
	public static void init(Context context){
			
		// All three are rebuilt when any one is missing; otherwise repeated calls from each
		// activity's onCreate keep the existing instances.
		if (prefs == null || database == null || adConfig == null){
			new StorageFacade(context);
		}
			
	}//end method	
				
		
	//logging
	public static void logInfo(String title, String message){}

	public static void logWarning(String title, String message){}

	public static void logError(String title, String message){}
		
	public static void logDebug(String message){
	}
		
		
}//end class
