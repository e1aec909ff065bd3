/*
 * Checks that enabling search with a label on a plain top-bar screen swaps the title for a search
 * field. Typed text must reach onSearch, and both the search button and the keyboard search action
 * must submit it.
 */
package com.elvoro.view.lib.topbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elvoro.view.lib.ViewIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBarSearchTest {

    public static class SearchScreen extends TopBarActivity {
        /**
         * Search callbacks as strings, in call order.
         */
        final List<String> got = new ArrayList<String>();

        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_LIST);
            config.setLabel("Apps", 0);
            config.enable();
            return config;
        }

        @Override
        public void onSearch(String query) {
            got.add("search " + query);
        }

        @Override
        public void onSearchSubmit(String text) {
            got.add("submit " + text);
        }
    }

    @Test
    public void searchRowReplacesTheTitleAndReportsTypingAndSubmit() {
        SearchScreen screen = Robolectric.buildActivity(SearchScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With enable() and a label set, the title view is hidden and the search row and its field
        // are shown.
        assertEquals(View.GONE, screen.findViewById(ViewIds.textTitle).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.linSearch).getVisibility());
        EditText edit = (EditText) screen.findViewById(ViewIds.editSearch);
        assertEquals(View.VISIBLE, edit.getVisibility());

        // One setText gives exactly one onSearch. The button and the keyboard action then each
        // call onSearchSubmit with the same text, here in the reverse order from the dual-panel
        // screen.
        edit.setText("cam");
        screen.findViewById(ViewIds.btnSearch).performClick();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[search cam, submit cam, submit cam]", screen.got.toString());
    }
}
