/*
 * Test helpers that prepare the Robolectric device, run the app's own scan into storage, start
 * screens, and then read or tap their views. A test calls device first and scan after it. The wait
 * helpers alternate advancing the main looper with real sleeps or thread joins, because the app
 * loads on background threads that post their results back to the UI. The view readers walk
 * layouts by id and child position, not by text.
 */
package com.elvoro.appdanger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.apps.scan.AppLoader;
import com.elvoro.util.PackageUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens on the Robolectric device: a fresh device with the listed apps, rows, waits. */
public final class Screens {

    /** A fresh device: the installed apps, and no storage kept from an earlier test. */
    public static void device() throws Exception {
        // These are nulled before the stub apps are installed. scan then calls StorageFacade.init
        // to set storage up again.
        StorageFacade.prefs = null;
        StorageFacade.database = null;
        StorageFacade.adConfig = null;
        DeviceApps.install(RuntimeEnvironment.getApplication());
    }

    /** Stores the installed apps as the app's scans do (AppLoader, then AppDatabase.saveItems). */
    public static void scan() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // This must come before the loader, whose listener writes through StorageFacade.database.
        StorageFacade.init(app);
        AtomicBoolean saved = new AtomicBoolean();
        new AppLoader(app, PackageUtils.getInstalledPackageNames(app, false))
                .setListener(details -> saved.set(StorageFacade.database.saveItems(details)))
                .startLoading(true, true, false, false);
        await(saved::get);
    }

    public static PackageRecord record(String packageName) {
        // Takes the first stored match. A name with no record fails here instead of returning
        // null.
        return StorageFacade.database.findByName(packageName).get(0);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume. idle then runs the work that
        // was posted during startup.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every main-looper task that falls due within one second of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits (bounded) for the app's loader threads and the refresh they post. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, each one idling the looper and then sleeping 50 ms. That is about
        // five seconds of real sleep before the test fails.
        for (int i = 0; i < 100; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Runs the action, then waits (bounded) for the threads it started and the UI work they posted. */
    public static void run(Runnable action) throws InterruptedException {
        // Threads that are alive before the action are recorded, so that only the threads the
        // action started are joined.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Each new thread gets up to ten seconds. One still running after that is not treated
            // as a failure.
            if (!before.contains(thread)) thread.join(10000);
        }
        // Work those threads posted to the main looper only runs here.
        idle();
    }

    /** Row of a grouped screen. */
    public static View row(Activity screen, int group, int row) {
        // Each child of winGroupView is a section, and its linGroupList holds the rows. So group
        // and row are both child positions counted from zero.
        ViewGroup section = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.winGroupView)).getChildAt(group);
        return ((ViewGroup) section.findViewById(R.id.linGroupList)).getChildAt(row);
    }

    public static int rows(Activity screen, int group) {
        ViewGroup section = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.winGroupView)).getChildAt(group);
        return ((ViewGroup) section.findViewById(R.id.linGroupList)).getChildCount();
    }

    /** The row of a grouped screen that shows this text. */
    public static View row(Activity screen, int group, String text) {
        for (int i = 0; i < rows(screen, group); i++) {
            // Rows are checked in order, and the first whose visible texts contain text exactly is
            // returned.
            if (texts(row(screen, group, i)).contains(text)) return row(screen, group, i);
        }
        return null;
    }

    /** Row of a list (the screen's rows, side menu, help legend), as its adapter binds it. */
    public static View listRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // Asks the adapter to bind this position with no view to reuse, so the result is a
        // separate view from any row the ListView shows.
        return list.getAdapter().getView(position, null, list);
    }

    public static void tapListRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // Passes position as both the position and the row id to the ListView's item click
        // handling.
        list.performItemClick(listRow(screen, listId, position), position, position);
    }

    public static int drawable(View view, int id) {
        // Returns the resource id the ImageView's drawable was created from, using Robolectric's
        // drawable shadow. The view must be an ImageView with a drawable set.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The visible texts of a view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are kept. A TextView's text comes before its children's texts in this
        // depth-first order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
