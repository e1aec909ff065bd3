/*
 * Checks the top-bar screen with its search row, three action slots, a side list and a help panel.
 * Setup loads then refreshes, slot clicks report their index, and typing or submitting a search
 * reports the text. The home button opens the side list; the menu key closes it and shows the help
 * panel, and back hides that panel. A pause and resume repeats the load and refresh. Screen logs
 * every callback as a string in calls, so each step is checked by the exact sequence it adds.
 */
package com.elvoro.view.lib.topbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elvoro.view.lib.DrawableIds;
import com.elvoro.view.lib.ViewIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DualPanelActivityTest {

    public static class Screen extends DualPanelActivity {
        final List<String> calls = new ArrayList<String>();

        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_RIGHT, TopBarState.TYPE_WIN_LIST);
            config.setLabel("Places", 0);
            config.enable();
            return config;
        }

        @Override
        public ArrayList<TopBarItem> prepareItems(ArrayList<TopBarItem> items) {
            // The three items fill slots One to Thr in order, so index 2 is the Thr slot labelled
            // Next.
            items.add(new TopBarItem(DrawableIds.mcu_top_save, "Save"));
            items.add(new TopBarItem(DrawableIds.img_arrow_left, "Prev"));
            items.add(new TopBarItem(DrawableIds.img_arrow_right, "Next"));
            return items;
        }

        /**
         * Rows of the side list opened from the home button.
         */
        @Override
        public ArrayList<TopBarItem> provideTopItems(ArrayList<TopBarItem> items) {
            items.add(new TopBarItem(DrawableIds.img_arrow_left, "Home"));
            items.add(new TopBarItem(DrawableIds.img_arrow_right, "Settings"));
            return items;
        }

        @Override
        public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
            items.add(new TopBarItem(DrawableIds.btn_location, "Tap the map"));
            return items;
        }

        @Override public void onItemClick(int index) { calls.add("item " + index); }
        @Override public void onSearchChanged(String text) { calls.add("changed " + text); }
        @Override public void onSearchSubmit(String text) { calls.add("submit " + text); }
        @Override public void onTopItemSelected(int position) { calls.add("top " + position); }
        @Override public void onDataLoaded() { calls.add("loaded"); }
        @Override public void onRefresh() { calls.add("refresh"); }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int shown(Screen s, int id) {
        return s.findViewById(id).getVisibility();
    }

    @Test
    public void topBarBindsItemsSearchPanelsAndRefreshes() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen s = controller.get();
        idle();
        // Setup calls onDataLoaded and then onRefresh, once each.
        assertEquals("[loaded, refresh]", s.calls.toString());
        // With a label and search enabled, the title is hidden in favour of the search row, and
        // the progress view stays hidden.
        assertEquals(View.GONE, shown(s, ViewIds.textTitle));
        assertEquals(View.VISIBLE, shown(s, ViewIds.linSearch));
        assertEquals(View.VISIBLE, shown(s, ViewIds.relHomeUp));
        assertEquals(View.GONE, shown(s, ViewIds.relHomeProgress));
        assertEquals("Next", ((TextView) s.findViewById(ViewIds.textThr)).getText().toString());
        assertEquals(View.VISIBLE, shown(s, ViewIds.relThr));

        s.calls.clear();
        s.findViewById(ViewIds.btnThr).performClick();
        // Both a slot's button and its text label report the slot index.
        s.findViewById(ViewIds.textOne).performClick();
        EditText search = (EditText) s.findViewById(ViewIds.editSearch);
        // setText reports the change once. The keyboard search action and the search button then
        // each submit the same text.
        search.setText("park");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        s.findViewById(ViewIds.btnSearch).performClick();
        assertEquals("[item 2, item 0, changed park, submit park, submit park]", s.calls.toString());

        s.calls.clear();
        s.findViewById(ViewIds.btnHomeUp).performClick();
        assertEquals(View.VISIBLE, shown(s, ViewIds.topSideView));
        assertEquals(View.VISIBLE, shown(s, ViewIds.relHomeDown));
        // Picking side-list row 1 reports it as top item 1. The menu key then closes the list,
        // brings back the home-up button and shows the help panel.
        s.sideView.performItemClick(null, 1, 1);
        s.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(View.GONE, shown(s, ViewIds.topSideView));
        assertEquals(View.VISIBLE, shown(s, ViewIds.relHomeUp));
        assertEquals(View.VISIBLE, shown(s, ViewIds.topHelpView));
        s.onBackPressed();
        assertEquals(View.GONE, shown(s, ViewIds.topHelpView));

        // The menu key and the back press log nothing. Resuming adds a fresh load and refresh
        // after the side-list pick.
        controller.pause().resume();
        idle();
        assertEquals("[top 1, loaded, refresh]", s.calls.toString());
    }
}
