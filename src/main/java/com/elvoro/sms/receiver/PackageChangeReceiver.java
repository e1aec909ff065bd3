/*
 * Maps package broadcasts to three callbacks for subclasses, choosing by the action and the
 * EXTRA_REPLACING flag.
 */
package com.elvoro.sms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the package broadcasts on by kind. An update arrives as removed and added with
 * EXTRA_REPLACING, then as replaced: only the replaced one is passed on.
 */
public abstract class PackageChangeReceiver extends BroadcastReceiver {

	public abstract void onPackageAdded(Context context, String packageName);

	public abstract void onPackageChanged(Context context, String packageName);

	public abstract void onPackageRemoved(Context context, String packageName);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The name is the scheme-specific part of the data URI, so "package:com.example" gives
		// "com.example". With no data it is null and is still passed to the callback.
		String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
		boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
		// REPLACED is tested first and does not depend on the flag. Any other action reaches no
		// callback.
		if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			onPackageChanged(context, packageName);
		} else if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
			onPackageAdded(context, packageName);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
			onPackageRemoved(context, packageName);
		}
	}
}
