/*
 * Wraps platform location services: straight-line distances through Location.distanceBetween,
 * Korean-language geocoding in both directions through Geocoder, a fine-accuracy Criteria builder
 * and a GPS provider check. The geocoding helpers catch IOException and return null or an empty
 * string, so callers must handle a missing result.
 */
package com.elvoro.util;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
	/**
	 * True when the distance between the two points is at most radius plus accuracy, all in
	 * meters. For example, radius 100 and accuracy 20 accept a distance of 115 but reject 125.
	 */
	public static boolean isWithinRange(double latitude1, double longitude1, float radius, double latitude2, double longitude2, float accuracy) {
		float[] results = new float[1];
		
		Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
		
		float distance = results[0];
		
		return radius + accuracy >= distance;
	}
	
	public static String getAddressFromLocation(Context context, double latitude, double longitude) {
		Geocoder geocoder = new Geocoder(context, Locale.KOREAN);
		List<Address> addresses = null;
		
		try {
			addresses = geocoder.getFromLocation(latitude, longitude, 1);
			
			if (addresses != null && addresses.size() > 0) {
				Address address = addresses.get(0);
				String addressLine = address.getAddressLine(0);
				
				// Only the first address line of the best match is used, and every occurrence of
				// that literal, including its trailing space, is removed.
				return addressLine.replace("대한민국 ", "");
			}
		}
		catch (IOException e) {}
		
		return null;
	}
	
	/**
	 * Joins the first address line of each result with newlines and no trailing newline. Returns
	 * "" when there is no result or on IOException.
	 */
	public static String getAddressLines(Context context, double latitude, double longitude, int count) {
		Geocoder geocoder = new Geocoder(context, Locale.KOREAN);
		String address = "";
		
		try {
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, count);

			// Testing for null in the loop condition means a null result leaves the string empty.
			for (int i = 0; addresses != null && i < addresses.size(); i++) {
				if (i != 0) {
					address += "\n";
				}
				
				address += addresses.get(i).getAddressLine(0);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		return address;
	}
	
	// 0: NO_REQUIREMENT, 1: POWER_LOW, 2: POWER_MEDIUM, 3: POWER_HIGH
	public static Criteria createCriteria(int powerRequirement) {
		// The power value is passed to setPowerRequirement unchecked; the other settings ask for
		// fine accuracy without altitude, bearing or speed and allow cost.
		Criteria criteria = new Criteria();
		
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setSpeedRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(powerRequirement);
		
		return criteria;
	}
	
	public static boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	public static Address getAddressFromName(Context context, String locationName) {
		Geocoder geocoder = new Geocoder(context, Locale.KOREAN);
		List<Address> addresses = null;
		
		try {
			addresses = geocoder.getFromLocationName(locationName, 1);
			
			if (addresses != null && addresses.size() > 0) {
				return addresses.get(0);
			}
		}
		catch (IOException e) {}
		
		return null;
	}
	
	public static Address getAddressFromNameAt(Context context, String locationName, int index) {
		Geocoder geocoder = new Geocoder(context, Locale.KOREAN);
		List<Address> addresses = null;
		
		try {
			// Asks for index + 1 results so the entry at index can exist; for example, index 2
			// requests 3 results and returns null if fewer than 3 come back.
			addresses = geocoder.getFromLocationName(locationName, index + 1);
			
			if (addresses != null && addresses.size() > index) {
				return addresses.get(index);
			}
		}
		catch (IOException e) {}
		
		return null;
	}
	
	public static int distanceMeters(double latitude1, double longitude1, double latitude2, double longitude2) {
		float[] results = new float[1];
		
		Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
		
		// The cast truncates the float distance, so 99.9 m becomes 99.
		return (int)results[0];
	}
}
