/*
 * Hosts the window list fragment, gives it two rows, and checks that each of its four listener
 * kinds receives the right row. The listeners are set before the items, so every callback made
 * while rows are built is caught. The list is measured and laid out by hand because a ListView
 * creates its row views only during layout. The test then taps a row, taps the right-side areas
 * and long-presses, and checks the joined event log.
 */
package com.elvoro.view.lib.fragment.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.FragmentHostTest;
import com.elvoro.view.lib.windowview.WinItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowListFragmentTest {

    @Test
    public void rowsShowTheirItemsAndReportTapsRightTapsAndLongPresses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WindowListFragment fragment = FragmentHostTest.show(host, android.R.id.content, new WindowListFragment());
        final List<String> events = new ArrayList<String>();
        // Each listener writes a tagged entry with the row position, so one log shows both the
        // order and the row of every callback.
        fragment.setItemClickListener(new ListItemClickListener() {
            public void onItemClick(ListView l, View v, int position, long id) {
                events.add("tap " + position);
            }
        });
        fragment.setPositionListener(new PositionClickListener() {
            public void onPositionClick(int pos) {
                events.add("right " + pos);
            }
        });
        fragment.setImageListener(new ImageClickListener() {
            public void onImageClick(ImageView view) {
                events.add("image");
            }
        });
        fragment.setLongClickListener(new ItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                events.add("long " + position);
                return true;
            }
        });
        ArrayList<WinItem> items = new ArrayList<WinItem>();
        // Both rows use NO_ICON and RIGHT_CHEVRON; only the first string is checked, as the row
        // title.
        items.add(new WinItem().setIconResource(WinItem.NO_ICON, "First", "one", null, WinItem.RIGHT_CHEVRON));
        items.add(new WinItem().setIconResource(WinItem.NO_ICON, "Second", "two", null, WinItem.RIGHT_CHEVRON));
        fragment.setItems(items);

        ListView list = fragment.getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without this layout pass the list has no children, and getChildAt below would return
        // null.
        list.layout(0, 0, 480, 800);
        // Idling lets anything posted during layout run before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View second = list.getChildAt(1);
        assertEquals("Second", ((TextView) second.findViewById(ViewIds.textTitle)).getText().toString());
        // Building the rows already raised an image callback, so it comes first, and the log is
        // cleared before the taps.
        assertEquals("image", events.get(0));
        events.clear();

        list.performItemClick(second, 1, 1);
        // The right image on one row and the right area on the other each report their own row
        // position, 1 and 0.
        second.findViewById(ViewIds.imgRight).performClick();
        list.getChildAt(0).findViewById(ViewIds.relRight).performClick();
        // The listener that the fragment installed on the list is called directly, and it forwards
        // the position to the long-click listener.
        list.getOnItemLongClickListener().onItemLongClick(list, second, 1, 1);
        assertEquals("[tap 1, right 1, right 0, long 1]", events.toString());
    }
}
