/*
 * Checks that a list row reused for a new item restyles its subtitle. A row with no title shows
 * its subtitle bold. Rebinding the same row with a title shows the title and sets the subtitle to
 * plain 13sp.
 */
package com.elvoro.view.lib.windowview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinListViewTest {

    /**
     * Replaces the list's items with one row and lays the list out at 480 by 800, so that row
     * exists as child 0.
     */
    static View firstRow(WinListView list, String title, String subtitle) {
        ArrayList<WinItem> items = new ArrayList<WinItem>();
        items.add(new WinItem().setIconResource(WinItem.NO_ICON, title, subtitle, null, WinItem.RIGHT_NONE));
        list.setItems(items);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    /**
     * A null typeface counts as not bold.
     */
    static boolean bold(TextView text) {
        return text.getTypeface() != null && (text.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void aReusedRowShowsItsTitleAndAPlainSubtitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WinListView list = new WinListView(host);
        View untitled = firstRow(list, null, "subtitle only");
        TextView sub = (TextView) untitled.findViewById(ViewIds.textSub);
        assertTrue(bold(sub));

        // The same view comes back, so the row was reused rather than built anew, and its old bold
        // style had to be reset.
        assertSame(untitled, firstRow(list, "Title", "sub"));
        assertEquals(View.VISIBLE, untitled.findViewById(ViewIds.textTitle).getVisibility());
        // 13sp converted to pixels with the display's scaledDensity.
        assertEquals(13 * host.getResources().getDisplayMetrics().scaledDensity, sub.getTextSize(), 0.01);
        assertFalse(bold(sub));
    }
}
