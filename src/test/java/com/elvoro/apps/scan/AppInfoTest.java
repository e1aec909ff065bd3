/*
 * Robolectric tests of AppInfo, which lists installed packages with label, uid and traffic. A
 * shadow of TrafficStats serves per-uid byte counters from a static map, and install() registers a
 * package with the package manager shadow and, for nonzero counters, in that map. The modes differ
 * in traffic: basic reports 0 for every app, with-traffic reports received plus sent bytes, and
 * active-traffic leaves out the offline app whose sum is -2. Lookups by package name then go
 * through the same loader.
 */
package com.elvoro.apps.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppInfoTest.UidTraffic.class)
public class AppInfoTest {

    /** ShadowTrafficStats with per-uid counters; a uid without counters is unsupported (-1). */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        /**
         * Maps a uid to {received, sent}; it is static, so it is cleared before every test.
         */
        static final Map<Integer, long[]> BYTES = new HashMap<Integer, long[]>();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            // A uid without counters reads as UNSUPPORTED, which is -1.
            return BYTES.containsKey(uid) ? BYTES.get(uid)[0] : TrafficStats.UNSUPPORTED;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return BYTES.containsKey(uid) ? BYTES.get(uid)[1] : TrafficStats.UNSUPPORTED;
        }
    }

    Context context = RuntimeEnvironment.getApplication();

    void install(String pkg, CharSequence label, int uid, long rx, long tx) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        shadowOf(context.getPackageManager()).installPackage(info);
        // Zero counters leave no entry, so such an app reads UNSUPPORTED in both directions.
        if (rx != 0 || tx != 0) UidTraffic.BYTES.put(uid, new long[] {rx, tx});
    }

    @Before
    public void apps() {
        // Clearing first stops counters from an earlier test leaking through the static map.
        UidTraffic.BYTES.clear();
        install("org.example.browser", "Browser", 10101, 5000, 700);
        install("org.example.mail", "Mail", 10102, 300, -1);
        install("org.example.offline", "Offline", 10103, 0, 0);
    }

    /**
     * Keeps only org.example. packages, so other installed packages don't affect the check, and
     * the TreeMap orders them by name for a stable string.
     */
    static Map<String, String> listed(AppInfo loader) {
        Map<String, String> out = new TreeMap<String, String>();
        for (AppInfo app : loader.listInstalled()) {
            if (app.getPackageName().startsWith("org.example."))
                out.put(app.getPackageName(), app.getAppLabel() + "/" + app.getUid() + "/" + app.getTraffic());
        }
        return out;
    }

    @Test
    public void listsInstalledAppsWithTheirTrafficInEachMode() {
        assertEquals("{org.example.browser=Browser/10101/0, org.example.mail=Mail/10102/0, org.example.offline=Offline/10103/0}",
                listed(new AppInfo(context, AppInfo.MODE_BASIC)).toString());
        // Worked sums: browser 5000 + 700 = 5700; mail 300 + (-1) = 299; offline has no entry, so
        // -1 + -1 = -2.
        assertEquals("{org.example.browser=Browser/10101/5700, org.example.mail=Mail/10102/299, org.example.offline=Offline/10103/-2}",
                listed(new AppInfo(context, AppInfo.MODE_WITH_TRAFFIC)).toString());
        AppInfo active = new AppInfo(context, AppInfo.MODE_ACTIVE_TRAFFIC);
        assertEquals("{org.example.browser=Browser/10101/5700, org.example.mail=Mail/10102/299}", listed(active).toString());

        assertEquals(5700, active.findInfo("org.example.browser").getTraffic());
        // findInfo returns null both for an app the active mode left out and for one never
        // installed.
        assertNull(active.findInfo("org.example.offline"));
        assertNull(active.findInfo("org.example.missing"));
        assertEquals("Mail", active.loadLabel("org.example.mail"));
        assertNull(active.loadIcon("org.example.missing"));
    }

    @Test
    public void styledLabelIsReadAsText() {
        SpannableString styled = new SpannableString("Bold app");
        styled.setSpan(new StyleSpan(1), 0, 4, 0);
        // A bold span covers the first four characters; the counters 1 and 1 only give the uid an
        // entry.
        install("org.example.styled", styled, 10104, 1, 1);

        // The label comes back as plain text without the span, both from findInfo and from
        // loadLabel.
        assertEquals("Bold app", new AppInfo(context, AppInfo.MODE_BASIC).findInfo("org.example.styled").getAppLabel());
        assertEquals("Bold app", new AppInfo(context, AppInfo.MODE_BASIC).loadLabel("org.example.styled"));
    }
}
