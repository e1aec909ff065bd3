/*
 * Checks, through the shadow bitmap's recorded draw description, where cropCircle places its
 * circle and that blur paints white before drawing the source.
 */
package com.elvoro.view.lib.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapEffectsTest {

    @Test
    public void circleCropIsCentredInTheShorterSideAndBlurDrawsOverWhite() {
        // An empty 200 by 120 source; only sizes and draw calls are compared, not pixels.
        Bitmap src = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        // Side 120, small border 12: the circle's box is inset 6 on every side.
        Bitmap circle = BitmapEffects.cropCircle(src, BitmapEffects.SIZE_SMALL, Color.RED);
        // The output keeps the source width 200 even though the circle fits the 120 side.
        assertEquals(200, circle.getWidth());
        String drawn = shadowOf(circle).getDescription();
        assertTrue(drawn, drawn.contains("at (6,6) with height=108 and width=108 taken from Rect(6, 6 - 114, 114)"));

        Bitmap blurred = BitmapEffects.blur(src);
        assertEquals(120, blurred.getHeight());
        // The description must start with the white fill, followed by a draw of the 200 by 120
        // bitmap.
        assertTrue(shadowOf(blurred).getDescription().startsWith("Bitmap (200 x 120)draw color " + Color.WHITE + "\nBitmap (200 x 120)"));
    }
}
