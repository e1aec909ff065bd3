/*
 * Checks the base fragment and base activity lifecycles. show() is a shared helper, also used by
 * other test classes: it adds a fragment to a frame, commits, and advances the main looper a
 * second so the transaction and any posted refresh run. Probe and Top record their hook calls.
 * This lets the tests assert the create, ready and refresh order, a scheduled refresh, and which
 * clickable areas of the activity reach which hooks.
 */
package com.elvoro.view.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {

    /** Hosts a fragment in the activity's frame and lets the transaction and the refresh run. */
    public static <F extends Fragment> F show(FragmentActivity host, int frameId, F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(frameId, fragment).commit();
        // Advancing a full second also runs delayed posts from the resume path, not only tasks
        // that are due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    /**
     * Records each hook in call order; createView inflates the grid layout through the base-class
     * helper, so the returned view holds fragGrid.
     */
    public static class Probe extends BaseFragment {
        final List<String> calls = new ArrayList<String>();

        @Override public View createView(LayoutInflater inflater, ViewGroup container) {
            calls.add("create");
            return inflateView(LayoutIds.frag_grid, inflater, container);
        }

        @Override public void onViewReady(Bundle savedInstanceState) {
            calls.add("ready");
        }

        @Override public void refresh() {
            calls.add("refresh");
        }
    }

    /**
     * Counts refreshes and records the three area clicks, so the wiring can be checked without
     * real content.
     */
    public static class Top extends TopActivity {
        final List<String> clicks = new ArrayList<String>();
        int refreshes;

        @Override public void refresh() {
            refreshes++;
        }

        @Override public void onOneClick() {
            clicks.add("one");
        }

        @Override public void onTwoClick() {
            clicks.add("two");
        }

        @Override public void onThrClick() {
            clicks.add("thr");
        }
    }

    @Test
    public void baseFragmentIsCreatedMadeReadyAndRefreshedOnResume() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Probe probe = show(host, android.R.id.content, new Probe());
        // The base fragment calls createView, then onViewReady, then refresh once on resume.
        assertEquals(Arrays.asList("create", "ready", "refresh"), probe.calls);
        assertSame(host, probe.hostActivity);
        assertTrue(probe.getView().findViewById(ViewIds.fragGrid) != null);
        probe.scheduleRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // scheduleRefresh posts one more refresh that runs within 100 ms of looper time, making
        // four calls.
        assertEquals(4, probe.calls.size());
    }

    @Test
    public void topActivityShowsItsAreasAndAFragmentRefreshesAndCloses() {
        Top top = Robolectric.buildActivity(Top.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Setup plus the idle produce exactly one activity refresh.
        assertEquals(1, top.refreshes);
        assertSame(top.findViewById(ViewIds.textTitle), top.viewAccessor.getTitleText());

        top.viewAccessor.getOneButton().performClick();
        top.findViewById(ViewIds.relTwo).performClick();
        // The second and third hooks are reached through the relTwo area and the textThr label,
        // not only through the accessor's buttons.
        top.findViewById(ViewIds.textThr).performClick();
        assertEquals(Arrays.asList("one", "two", "thr"), top.clicks);

        Probe probe = show(top, top.viewAccessor.getContentFrameId(), new Probe());
        // The accessor's content frame id names the frameCont view, which becomes the parent of
        // the fragment's view.
        assertSame(top.findViewById(ViewIds.frameCont), probe.getView().getParent());

        top.scheduleRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Showing the fragment did not refresh the activity; only the scheduled refresh raises the
        // count to 2.
        assertEquals(2, top.refreshes);

        top.findViewById(ViewIds.btnHomeHomeBack).performClick();
        // The home back control finishes the activity.
        assertTrue(top.isFinishing());
    }
}
