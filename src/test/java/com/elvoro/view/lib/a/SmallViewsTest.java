/*
 * Checks three small helpers under Robolectric. A reply bubble view's setters fill the text views
 * found by id, and a colour palette maps colours back to swatch resources and drawables. A third
 * helper builds a view intent and tells whether the current locale is Korean.
 */
package com.elvoro.view.lib.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elvoro.view.lib.DrawableIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.bubble.RightBubbleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallViewsTest {
    /**
     * Robolectric's application context is enough for view inflation and resource lookups here, so
     * no activity is built.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void replyBubbleShowsUserDateAndReply() {
        RightBubbleView bubble = new RightBubbleView(context);
        // Each setter must land in its own text view, and each view is found again by id below.
        bubble.setTextRightUser("kim");
        bubble.setTextRightDate("2024-05-01");
        bubble.setTextReply("see you");
        assertEquals("kim", ((TextView) bubble.findViewById(ViewIds.textRightUser)).getText().toString());
        assertEquals("2024-05-01", ((TextView) bubble.findViewById(ViewIds.textRightDate)).getText().toString());
        assertEquals("see you", ((TextView) bubble.findViewById(ViewIds.textReply)).getText().toString());
    }

    @Test
    public void paletteMatchesColoursToSwatches() {
        ColorPalette palette = new ColorPalette();
        int sky = palette.getColor(ColorPalette.SKY_INDEX);
        // A colour read from the palette by index maps back to the swatch resource for that same
        // index.
        assertEquals(DrawableIds.color_sky, palette.getColorResId(sky));
        // A colour outside the palette is expected to fall back to the red swatch resource.
        assertEquals(DrawableIds.color_red, palette.getColorResId(0x00123456));
        assertNotNull(palette.getDrawable(context, ColorPalette.BLUE_INDEX));
    }

    @Test
    public void blogLinkAndKoreanLocale() {
        Intent intent = BlogHelper.blogIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://blog.example/user/", intent.getDataString());
        assertFalse(BlogHelper.isKoreanLocale(context));
        // Changing the qualifiers switches this test's configuration to Korean, so the same helper
        // now reports a Korean locale.
        RuntimeEnvironment.setQualifiers("ko-rKR");
        assertTrue(BlogHelper.isKoreanLocale(RuntimeEnvironment.getApplication()));
    }
}
