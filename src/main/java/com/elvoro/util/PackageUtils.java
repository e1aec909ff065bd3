/*
 * Queries PackageManager and ActivityManager about installed apps, recent and running tasks,
 * services, processes and permissions. Most lookups catch NameNotFoundException and return null,
 * false or an empty string instead of throwing, so callers must test the result. Install date and
 * size come from the app's files on disk, not from package metadata. Several methods repeat the
 * same steps, once for the caller's own package and once for a named one.
 */
package com.elvoro.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PackageUtils {
	/**
	 * Looks up this app's own ApplicationInfo and asks PackageManager for its display label;
	 * returns null when the lookup fails.
	 */
	public static String getAppLabel(Context context) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = null;
		
		try {
			info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		}
		catch (final PackageManager.NameNotFoundException e) {
			// use null
		}
		
		return info != null ? pm.getApplicationLabel(info).toString() : null;
	}
	
	/**
	 * Works like getAppLabel for any package name, and returns null when that package is not
	 * installed.
	 */
	public static String getAppLabelForPackage(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = null;
		
		try {
			info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		}
		catch (final PackageManager.NameNotFoundException e) {
			// use null
		}
		
		return info != null ? pm.getApplicationLabel(info).toString() : null;
	}
	
	/**
	 * Uses the last-modified time of the source APK as the install date, formatted yyyy-MM-dd in
	 * the default time zone. A missing file reports time 0, which formats as the epoch's date.
	 */
	public static String getInstallDate(ApplicationInfo info) {
		final String DATE_FORMAT = "yyyy-MM-dd";
		String sourceDir = info.sourceDir;
		File inFile = new File(sourceDir);
		long modTime = inFile.lastModified();
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		
		return formatter.format(new Date(modTime));
	}
	
	/**
	 * Each row holds packageName and label. Tasks whose package no longer resolves are left out,
	 * so the list can be shorter than the number of tasks returned.
	 */
	public static ArrayList<HashMap<String, String>> getRecentTaskPackages(Context context, int recentTaskCount) {
		final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RecentTaskInfo> recentTaskInfos = activityManager.getRecentTasks(recentTaskCount, 268435456);
		final PackageManager pm = context.getPackageManager();
		ArrayList<HashMap<String, String>> packages = new ArrayList<HashMap<String, String>>();
		
		for (int i = 0; i < recentTaskInfos.size(); i++) {
			String[] info = getRecentTaskInfo(pm, recentTaskInfos, i);
			
			if (info != null) {
				final HashMap<String, String> row = new HashMap<String, String>();
				
				row.put("packageName", info[0]);
				row.put("label", info[1]);
				
				packages.add(row);
			}
		}
		
		return packages;
	}
	
	private static String[] getRecentTaskInfo(final PackageManager pm, final List<ActivityManager.RecentTaskInfo> recentTaskInfos, int index) {
		String[] info = new String[2];
		ApplicationInfo appInfo = null;
		
		try {
			// The package comes from the component of the intent that started the task.
			info[0] = recentTaskInfos.get(index).baseIntent.getComponent().getPackageName();
			appInfo = pm.getApplicationInfo(info[0], 0);
		}
		catch (final PackageManager.NameNotFoundException e) {
			// don't care
		}
		
		if (appInfo != null) {
			info[1] = pm.getApplicationLabel(appInfo).toString();
		}
		else {
			// A null return marks an unresolvable package, so getRecentTaskPackages skips it.
			info = null;
		}
		
		return info;
	}
	
	public static ArrayList<String> getInstalledPackageNames(Context context, boolean includeSystem) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
		final ArrayList<String> names = new ArrayList<String>();
		
		for (PackageInfo pkg : packages) {
			if (includeSystem) {
				names.add(pkg.packageName);
			}
			else {
				// When system apps are excluded, a package is kept only when its FLAG_SYSTEM bit
				// is clear.
				if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
					names.add(pkg.packageName);
				}
			}
		}
		
		return names;
	}
	
	public static boolean isSystemPackage(PackageInfo info) {
		// True only when the FLAG_SYSTEM bit is set in the application flags.
		return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
	}
	
	public static Drawable getAppIcon(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		Drawable icon = null;
		
		try {
			// Stays null when the package is not installed.
			icon = pm.getApplicationIcon(packageName);
		}
		catch (final PackageManager.NameNotFoundException e) {
			// don't care
		}
		
		return icon;
	}
	
	public static String getPackageName2(Context context) {
		// Passes straight through to Context.getPackageName; hasOwnInstaller uses it.
		return context.getPackageName();
	}
	
	/**
	 * True when PackageManager records an installer package; any exception, including one for an
	 * unknown package, gives false.
	 */
	public static boolean hasInstaller(PackageManager pm, String packageName) {
		String installer = null;
		boolean result = false;
		
		try {
			installer = pm.getInstallerPackageName(packageName);
		}
		catch (final Exception e) {
			// use false
		}
		
		if (installer != null) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Adds the APK file's length to the length File reports for the data directory, divides by
	 * 1,000,000 and rounds to one decimal place. For example, 12,345,678 bytes gives "12.3M". Any
	 * exception returns an empty string.
	 */
	public static String getAppSize(ApplicationInfo info) {
		String size = "";
		
		try {
			String sourceDir = info.sourceDir;
			File appFile = new File(sourceDir);
			long appLength = appFile.length();
			long dataLength = new File(info.dataDir).length();
			double totalLength = appLength + dataLength;
			double megabytes = NumberUtils.roundDouble(totalLength / 1000000, 1);

			size = megabytes + "M";
		}
		catch (final Exception e) {
			// use size
		}
		
		return size;
	}
	
	public static String getTopPackageName(Context context) {
	    ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
	    // Takes the top activity of the first running task; an empty task list makes get(0) throw.
	    ComponentName componentInfo = taskInfo.get(0).topActivity;
	    
	    return componentInfo.getPackageName();
	}
	
	public static String getInstallDateForPackage(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = null;
		
		try {
			info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		}
		catch (PackageManager.NameNotFoundException e1) {
			// An unknown package gives an empty string rather than null.
			return "";
		}
		
		final String DATE_FORMAT = "yyyy-MM-dd";
		String sourceDir = info.sourceDir;
		File inFile = new File(sourceDir);
		long modTime = inFile.lastModified();
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		String result = formatter.format(new Date(modTime));
		
		if (result == null) {
			result = "";
		}
		
		return result;
	}
	
	public static String getAppSizeForPackage(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = null;
		
		try {
			info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		}
		catch (PackageManager.NameNotFoundException e1) {
			return "";
		}
		
		String size = "";
		
		try {
			String sourceDir = info.sourceDir;
			File appFile = new File(sourceDir);
			long appLength = appFile.length();
			long dataLength = new File(info.dataDir).length();
			double totalLength = appLength + dataLength;
			double megabytes = NumberUtils.roundDouble(totalLength / 1000000, 1);

			size = megabytes + "M";
		}
		catch (final Exception e) {
			// use size
		}
		
		return size;
	}
	
	/**
	 * Applies the same rule as hasInstaller to this app's own package.
	 */
	public static boolean hasOwnInstaller(Context context) {
		PackageManager pm = context.getPackageManager();
		String packageName = PackageUtils.getPackageName2(context);
		String installer = null;
		boolean result = false;
		
		try {
			installer = pm.getInstallerPackageName(packageName);
		}
		catch (final Exception e) {
			// use false
		}
		
		if (installer != null) {
			result = true;
		}
		
		return result;
	}
	
	public static String[] getPermissionLabels(Context context, String permissionName) {
		PackageManager pm = context.getPackageManager();
		// labels[0] holds the permission label and labels[1] its description, which is null when
		// the permission has none; an unknown permission returns null for the whole array.
		String[] labels = {"", ""};
		
		try {
			PermissionInfo permission = pm.getPermissionInfo(permissionName, PackageManager.GET_META_DATA);
			
			CharSequence description = permission.loadDescription(pm);
			labels[0] = permission.loadLabel(pm).toString();
			labels[1] = description != null ? description.toString() : null;
		}
		catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		
		return labels;
	}
	
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = null;
		
		try {
			info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		}
		catch (PackageManager.NameNotFoundException e1) {
			return false;
		}
		
		// A resolved info with an empty package name still counts as not installed.
		return info != null && !info.packageName.equals("");
	}
	
	public static boolean hasInstallerFor(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		String installer = null;
		boolean result = false;
		
		try {
			installer = pm.getInstallerPackageName(packageName);
		}
		catch (final Exception e) {
			// use false
		}
		
		if (installer != null) {
			result = true;
		}
		
		return result;
	}
	
	public static boolean isSystemApp(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		
		try {
			// Permission data is requested, but only the system flag is read; an unknown package
			// counts as non-system.
			packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
		}
		catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		
		return packageInfo != null && ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)) == ApplicationInfo.FLAG_SYSTEM;
	}
	
	public static boolean isProcessRunning(Context context, String name) {
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
		
		for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
			// A process matches only when its name is exactly equal.
			if (process.processName.equals(name)) {
				return true;
			}
		}
		
		return false;
	}
	
	// the service's full class name is processName followed by serviceClassName
	public static boolean isServiceRunning(Context context, String processName, String serviceClassName) {
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		// Only the first 200 running services are examined, and both the process name and the
		// concatenated class name must match.
		for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(200)) {
			if (service.process.equals(processName) && service.service.getClassName().equals(processName + serviceClassName)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isServiceRunningInPackage(Context context, String packageName) {
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(200)) {
			// Any running service whose component belongs to the package counts, whatever process
			// it runs in; this also looks at the first 200 services only.
			if (service.service.getPackageName().equals(packageName)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static Intent getLaunchIntent(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		
		// Returns null when the package is not installed or has no launcher entry.
		return manager.getLaunchIntentForPackage(packageName);
	}
}
