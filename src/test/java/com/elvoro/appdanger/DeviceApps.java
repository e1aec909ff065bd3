/*
 * Reads the tab-separated stub file and installs each listed app on Robolectric's shadow package
 * manager, then returns the PackageInfo objects it built. The columns are: package name, label,
 * installer or "-", "1" for a system app, and comma-separated requested permissions.
 */
package com.elvoro.appdanger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Puts the apps of stubs/device/installed-apps.tsv on the Robolectric device. */
public final class DeviceApps {
    public static final File DATA = new File("stubs/device/installed-apps.tsv");

    public static List<PackageInfo> install(Context context) throws Exception {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> apps = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.toPath(), StandardCharsets.UTF_8)) {
            // Comment lines and blank lines are skipped. Every other line needs all five columns,
            // and because split drops trailing empty fields, the permissions column must not be
            // empty or f[4] throws.
            if (line.startsWith("#") || line.isEmpty()) continue;
            String[] f = line.split("\t");
            PackageInfo info = new PackageInfo();
            info.packageName = f[0];
            // Every app gets the same fixed install time.
            info.firstInstallTime = 1700000000000L;
            info.requestedPermissions = f[4].split(",");
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = f[0];
            info.applicationInfo.nonLocalizedLabel = f[1];
            info.applicationInfo.flags = "1".equals(f[3]) ? ApplicationInfo.FLAG_SYSTEM : 0;
            // Both paths point at things that exist on the test machine: the stub file itself and
            // its folder.
            info.applicationInfo.sourceDir = DATA.getAbsolutePath();
            info.applicationInfo.dataDir = DATA.getParentFile().getAbsolutePath();
            shadowOf(pm).installPackage(info);
            // This runs only after installPackage has put the package on the device. A "-" leaves
            // the app without an installer.
            if (!"-".equals(f[2])) pm.setInstallerPackageName(f[0], f[2]);
            apps.add(info);
        }
        return apps;
    }
}
