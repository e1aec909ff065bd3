/*
 * Logs the device brand and model when constructed. dumpSmsLog logs SMS rows through a new
 * SmsManager built on the stored context.
 */
package com.elvoro.provider;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class ProviderLogger {
	private Context context;

	public ProviderLogger(Context context) {
		this.context = context;
		Log.e("Provider Log", "Start");
		Log.e("brand", Build.BRAND);
		Log.e("model", Build.MODEL);
	}	

	public void dumpSmsLog()
	{
		Log.e("Sms", "Start");
		SmsManager smsMgr = new SmsManager(context);
		smsMgr.dumpSms();				
	}
}
