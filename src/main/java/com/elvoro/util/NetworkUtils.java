/*
 * Reports connectivity, Wi-Fi state, the location setting and traffic byte counts from platform
 * services. Connection checks query ConnectivityManager for one network type at a time, and the
 * network counts as available when either Wi-Fi or mobile is connected.
 */
package com.elvoro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class NetworkUtils {
	public static boolean isMobileConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// A device without a mobile radio has no info for the type: not connected.
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isConnected();
	}
	
	public static boolean isNetworkConnected(Context context) {
		// Wi-Fi is checked first, and mobile is queried only when Wi-Fi is not connected.
		return isWifiConnected(context) || isMobileConnected(context);
	}
	
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}
	
	public static boolean isWifiEnabled(Context context) {
		WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		
		return manager.isWifiEnabled();
	}
	
	public static boolean setWifiEnabled(Context context, boolean enabled) {
		WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		
		// Returns WifiManager's result, which is false when the change was not applied.
		return manager.setWifiEnabled(enabled);
	}
	
	public static boolean isLocationEnabled(Context context) {
		String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		
		// Location counts as enabled when the allowed-providers setting is not empty; no
		// particular provider is required.
		return StringUtils.isNotEmpty(locationProviders);
	}

	public static long getMobileTrafficBytes() {
		// Received plus transmitted mobile bytes since boot; an unsupported counter comes back as
		// TrafficStats.UNSUPPORTED (-1), so the sum can be negative.
		return TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
	}
	
	public static long getTotalTrafficBytes() {
		return TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
	}
}
