/*
 * Builds intents that launch a package, show it in the market or uninstall it, given its name.
 * Starting them is left to the caller.
 */
package com.elvoro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that act on one installed package.
 */
public final class AppIntents {

    /**
     * Returns null when the package has no launchable activity.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        return PackageUtils.getLaunchIntent(context, packageName);
    }

    /**
     * The package's page in the market.
     */
    public static Intent getInstallIntent(Context context, String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /**
     * Asks the system to uninstall the package.
     */
    public static Intent getPackageIntent(String packageName) {
        // ACTION_DELETE acts on the package named in the "package:" data URI.
        return new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
    }
}
