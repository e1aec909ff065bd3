/*
 * Checks a three-page pager screen. The tab buttons show the labels from initSearch, and the
 * unused fourth tab is hidden. A tab click or a direct page change moves the pager, highlights the
 * matching tab and calls onPageSelected. ThreePages records every reported page, so the last entry
 * is the current selection.
 */
package com.elvoro.view.lib.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.topbar.TopBarState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPagerActivityTest {

    public static class ThreePages extends TabPagerActivity {
        /**
         * Pages passed to onPageSelected, in call order; only the last entry is ever read.
         */
        final List<Integer> shown = new ArrayList<>();

        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_TOP_PAGER);
            return config;
        }

        @Override
        public View[] initContent() {
            return new View[] { new TextView(this), new TextView(this), new TextView(this) };
        }

        @Override
        public String[] initSearch() {
            return new String[] { "Day", "Week", "Month" };
        }

        @Override
        public void onPageSelected(int pageNum) {
            shown.add(pageNum);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Tab backgrounds are expected to be plain ColorDrawables; any other background fails the
     * cast.
     */
    static int background(Button b) {
        return ((ColorDrawable) b.getBackground()).getColor();
    }

    @Test
    public void tabsAndSwipesChangeThePageAndTellTheSubclass() {
        ThreePages act = Robolectric.buildActivity(ThreePages.class).setup().visible().get();
        idle();
        Button week = (Button) act.findViewById(ViewIds.pagerTwo);
        Button month = (Button) act.findViewById(ViewIds.pagerThr);
        assertEquals("Week", week.getText().toString());
        assertEquals(View.GONE, act.findViewById(ViewIds.pagerFou).getVisibility());
        assertEquals(3, act.pager.getAdapter().getCount());
        // The first page is reported during setup, before any tap.
        assertEquals(Integer.valueOf(0), act.shown.get(act.shown.size() - 1));

        month.performClick();
        idle();
        assertEquals(2, act.pager.getCurrentItem());
        assertEquals(Integer.valueOf(2), act.shown.get(act.shown.size() - 1));
        // The selected tab takes the time_bule_dark colour, while the other tabs keep
        // back_top_black_light.
        int selected = act.getResources().getColor(CommonResIds.time_bule_dark);
        assertEquals(selected, background(month));
        assertEquals(act.getResources().getColor(CommonResIds.back_top_black_light), background(week));

        // Changing the page on the pager itself, as a swipe would, must also update currentPage,
        // the callback and the highlighted tab.
        act.pager.setCurrentItem(1);
        idle();
        assertEquals(1, act.currentPage);
        assertEquals(Integer.valueOf(1), act.shown.get(act.shown.size() - 1));
        assertEquals(selected, background(week));

        // performClick still runs a hidden view's listener. This checks that the fourth tab's
        // handler leaves a three-page pager on page 1.
        act.findViewById(ViewIds.pagerFou).performClick();
        idle();
        assertEquals(1, act.pager.getCurrentItem());
    }
}
