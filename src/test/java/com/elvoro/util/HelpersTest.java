/*
 * Runs the small utility helpers under Robolectric: screen metrics and dp conversion, URI streams,
 * geocoding, network and traffic state, package lookups, and toasts and progress dialogs. The
 * Places shadow stands in for the platform Geocoder, reading from a static list that
 * placesThroughTheGeocoder fills, so address lookups work without a network. Network, settings,
 * traffic and package state are set through Robolectric shadows before each helper is called, so
 * each assertion checks how a helper reads a state the test has just set. Toasts and dialogs are
 * read back with ShadowToast and ShadowDialog.
 */
package com.elvoro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;

import com.elvoro.appdanger.DeviceApps;
import com.elvoro.appdanger.free.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelpersTest.Places.class)
public class HelpersTest {

    /** Geocoder over a short list of known places: nearest first by position, by name contained; null for none. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static because Robolectric makes the shadow instances itself; the test can only reach
         * the data through the class.
         */
        static final List<Address> KNOWN = new ArrayList<Address>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> near = new ArrayList<Address>();
            for (Address a : KNOWN) {
                float[] d = new float[1];
                // distanceBetween writes the distance in meters into d[0]; places under 2000 m are
                // kept in the order they were added, not sorted by distance.
                Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), d);
                if (d[0] < 2000) near.add(a);
            }
            // No match gives null, not an empty list; otherwise at most max places are returned.
            return near.isEmpty() ? null : near.subList(0, Math.min(max, near.size()));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<Address>();
            // A substring test on the feature name, so one query can match several places.
            for (Address a : KNOWN) if (a.getFeatureName().contains(name)) found.add(a);
            return found.isEmpty() ? null : found.subList(0, Math.min(max, found.size()));
        }

        static void add(String name, String line, double latitude, double longitude) {
            Address a = new Address(Locale.KOREAN);
            a.setFeatureName(name);
            a.setAddressLine(0, line);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            KNOWN.add(a);
        }
    }

    Context context = RuntimeEnvironment.getApplication();

    /**
     * 360 by 640 dp at xhdpi, which is 2 px per dp, gives the 720 by 1280 px screen asserted
     * below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void viewsAndScreenSizes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenMetrics screen = ViewFactory.getScreenMetrics(activity);
        assertEquals(720, screen.getWidth());
        assertEquals(1280, screen.getHeight());
        assertEquals(1280 - screen.getStatusBarHeight(), screen.getUsableHeight());
        // At 2 px per dp, 7 dp is 14 px and 1.5 dp is 3 px; 101 px is 50.5 dp, expected as 50.
        assertEquals(14, ViewFactory.getDpToPx(activity).toPx(7));
        assertEquals(3, ViewFactory.getDpToPx(activity).toPx(1.5f));
        assertEquals(50, ViewFactory.getPxToDp(activity).toDp(101));

        LinearLayout layout = ViewFactory.inflateLinearLayout(activity, R.layout.company_layout);
        assertTrue(layout.findViewById(R.id.imgCompany) != null);
    }

    @Test
    public void uriStreams() throws Exception {
        File file = new File(context.getFilesDir(), "photo.txt");
        Files.write(file.toPath(), "pixels".getBytes("UTF-8"));
        InputStream in = UriUtils.openUriStream(context, "file://" + file.getPath());
        assertEquals("pixels", new String(in.readAllBytes(), "UTF-8"));
        in.close();
        assertNull(UriUtils.openUriStream(context, "file://" + file.getPath() + ".missing"));
        // readStream decodes UTF-8 and turns the CRLF into a single LF.
        assertEquals("한글\nb", StringUtils.readStream(new ByteArrayInputStream("한글\r\nb".getBytes("UTF-8")), "UTF-8"));
    }

    @Test
    public void placesThroughTheGeocoder() {
        Places.add("서울시청", "대한민국 서울특별시 중구 세종대로 110", 37.5663, 126.9779);
        Places.add("광화문", "대한민국 서울특별시 종로구 세종대로 172", 37.5759, 126.9769);
        Places.add("서울역", "대한민국 서울특별시 용산구 한강대로 405", 37.5547, 126.9707);

        // The point lies about 20 m from the first place; the expected text is that place's line
        // without its leading country word.
        assertEquals("서울특별시 중구 세종대로 110", LocationUtils.getAddressFromLocation(context, 37.5665, 126.9780));
        // The second point is far from all three places, so the shadow returns null and the helper
        // gives null too.
        assertNull(LocationUtils.getAddressFromLocation(context, 35.1796, 129.0756));
        // All three places lie within 2000 m of the point, so a cap of 2 keeps the first two
        // added, joined by a newline.
        assertEquals("대한민국 서울특별시 중구 세종대로 110\n대한민국 서울특별시 종로구 세종대로 172",
                LocationUtils.getAddressLines(context, 37.5665, 126.9780, 2));
        assertEquals(37.5759, LocationUtils.getAddressFromName(context, "광화문").getLatitude(), 0);
        assertNull(LocationUtils.getAddressFromName(context, "부산역"));
        assertNull(LocationUtils.getAddressFromNameAt(context, "부산역", 0));
        // With no places found, getAddressLines gives an empty string rather than null.
        assertEquals("", LocationUtils.getAddressLines(context, 35.1796, 129.0756, 2));
        // The name query matches only the first and third places, so index 1 is the third place
        // and index 2 is past the end.
        assertEquals(126.9707, LocationUtils.getAddressFromNameAt(context, "서울", 1).getLongitude(), 0);
        assertNull(LocationUtils.getAddressFromNameAt(context, "서울", 2));

        // A 0.0096 degree latitude step is about 1067 m, and the small longitude step adds a
        // little, hence the window of 1050 to 1090.
        int meters = LocationUtils.distanceMeters(37.5663, 126.9779, 37.5759, 126.9769);
        assertTrue(String.valueOf(meters), meters > 1050 && meters < 1090);
        // The pair is expected inside range with radii 1000 and 100, which sum to 1100, and
        // outside with 1000 and 20, which sum to 1020, against a distance of about 1070 m.
        assertTrue(LocationUtils.isWithinRange(37.5663, 126.9779, 1000, 37.5759, 126.9769, 100));
        assertFalse(LocationUtils.isWithinRange(37.5663, 126.9779, 1000, 37.5759, 126.9769, 20));
        Criteria criteria = LocationUtils.createCriteria(Criteria.POWER_LOW);
        assertEquals(Criteria.ACCURACY_FINE, criteria.getAccuracy());
        assertEquals(Criteria.POWER_LOW, criteria.getPowerRequirement());
    }

    /**
     * Builds an info whose detailed and plain states agree, marked available, with subtype 0.
     */
    static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void networkState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        assertTrue(NetworkUtils.isMobileConnected(context) && !NetworkUtils.isWifiConnected(context));
        assertTrue(NetworkUtils.isNetworkConnected(context));
        // With both types disconnected the device counts as offline; a type with no info at all
        // also counts as not connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        assertFalse(NetworkUtils.isNetworkConnected(context));
        // No mobile radio, then no Wi-Fi radio: that type has no info.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(NetworkUtils.isNetworkConnected(context));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertTrue(NetworkUtils.isNetworkConnected(context));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(NetworkUtils.isNetworkConnected(context));

        // Under Robolectric the Wi-Fi switch call reports success and the enabled state reads back
        // as off.
        assertTrue(NetworkUtils.setWifiEnabled(context, false));
        assertFalse(NetworkUtils.isWifiEnabled(context));
        // An empty allowed-providers setting means location is off; "+gps" switches it on.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "");
        assertFalse(NetworkUtils.isLocationEnabled(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "+gps");
        assertTrue(NetworkUtils.isLocationEnabled(context));

        ShadowTrafficStats.setTotalRxBytes(4000);
        ShadowTrafficStats.setTotalTxBytes(500);
        ShadowTrafficStats.setMobileRxBytes(300);
        ShadowTrafficStats.setMobileTxBytes(20);
        // Totals are received plus sent bytes: 4000 + 500 and 300 + 20.
        assertEquals(4500, NetworkUtils.getTotalTrafficBytes());
        assertEquals(320, NetworkUtils.getMobileTrafficBytes());
    }

    @Test
    public void packages() throws Exception {
        // The package assertions below depend on the apps DeviceApps.install sets up.
        DeviceApps.install(context);
        PackageManager pm = context.getPackageManager();
        assertEquals("지도", PackageUtils.getAppLabelForPackage(context, "com.example.maps"));
        assertNull(PackageUtils.getAppLabelForPackage(context, "com.example.none"));
        assertTrue(PackageUtils.hasInstaller(pm, "com.example.messenger") && PackageUtils.hasInstallerFor(context, "com.example.recorder"));
        assertFalse(PackageUtils.hasInstallerFor(context, "com.example.maps"));
        assertTrue(PackageUtils.isPackageInstalled(context, "com.example.calendar"));
        assertFalse(PackageUtils.isPackageInstalled(context, "com.example.none") || PackageUtils.isSystemApp(context, "com.example.maps"));
        assertNull(PackageUtils.getAppIcon(context, "com.example.none"));
        // An unknown package gives an empty install date, while a known one gives year-month-day
        // digits.
        assertEquals("", PackageUtils.getInstallDateForPackage(context, "com.example.none"));
        assertTrue(PackageUtils.getInstallDateForPackage(context, "com.example.maps").matches("\\d{4}-\\d\\d-\\d\\d"));

        SpannableString styled = new SpannableString("Bold app");
        // The label carries a style span, and the helper is expected to return only its plain
        // text.
        styled.setSpan(new StyleSpan(1), 0, 4, 0);
        PackageInfo app = new PackageInfo();
        app.packageName = "org.example.styled";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = styled;
        shadowOf(pm).installPackage(app);
        assertEquals("Bold app", PackageUtils.getAppLabelForPackage(context, "org.example.styled"));

        PermissionInfo permission = new PermissionInfo();
        permission.name = "org.example.permission.TRACK";
        permission.nonLocalizedLabel = "Track you";
        shadowOf(pm).addPermissionInfo(permission);
        // For this permission the first entry is the label and the second is null; an unknown
        // permission gives no array at all.
        String[] labels = PackageUtils.getPermissionLabels(context, "org.example.permission.TRACK");
        assertEquals("Track you", labels[0]);
        assertNull(labels[1]);
        assertNull(PackageUtils.getPermissionLabels(context, "org.example.permission.NONE"));
    }

    @Test
    public void toastsAndProgressDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiUtils.showLongToast(activity, "one");
        assertEquals("one", ShadowToast.getTextOfLatestToast());
        UiUtils.showShortToast(activity, "two");
        assertEquals("two", ShadowToast.getTextOfLatestToast());
        // With false, the method returns false and shows the failure text.
        assertFalse(UiUtils.showConditionalToast(false, activity, "saved", "failed"));
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        UiUtils.showMessage(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // A non-empty address that the helper rejects shows the invalid text, not the empty one.
        assertFalse(UiUtils.checkEmail(activity, "me@home", "empty", "invalid"));
        assertEquals("invalid", ShadowToast.getTextOfLatestToast());
        // The first field is filled, so the empty second field's message is the one shown.
        assertFalse(UiUtils.checkTwoFields(activity, "a", "first", "", "second"));
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertTrue(UiUtils.checkNotEmpty(activity, "x", "empty"));

        UiUtils.showProgressDialog(activity, "Loading");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shadowOf(dialog).getMessage());
        // cancelDialog hides the dialog that showProgressDialog opened; the message-less overload
        // is closed with dismissProgressDialog instead.
        UiUtils.cancelDialog(activity);
        assertFalse(dialog.isShowing());
        UiUtils.showProgressDialog(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        UiUtils.dismissProgressDialog(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
