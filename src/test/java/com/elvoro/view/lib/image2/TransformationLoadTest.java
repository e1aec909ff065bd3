/*
 * Loads one PNG file through Picasso twice, with different transformations, into an ImageView and
 * checks the size and that the second load is not answered with the first result. load() starts
 * the request and then alternately sleeps and idles the main looper: Picasso decodes off the main
 * thread but delivers its callback on the main looper, so both steps are needed. Each test gets a
 * fresh temporary file and activity.
 */
package com.elvoro.view.lib.image2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformationLoadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The activity is the context for Picasso and for each ImageView.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Bitmap load(File file, Transformation transformation) throws Exception {
        // Counts callbacks of either kind; it is an array so the anonymous Callback can change it.
        final int[] ended = {0};
        ImageView view = new ImageView(activity);
        Picasso.with(activity).load(file).resize(40, 40).transform(transformation).into(view, new Callback() {
            @Override
            public void onSuccess() {
                ended[0]++;
            }

            @Override
            public void onError() {
                ended[0]++;
            }
        });
        // Up to 100 rounds of 50 ms, about five seconds, stopping early once a callback arrives.
        for (int i = 0; i < 100 && ended[0] == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Exactly one callback, an error included, is allowed, so both a timeout and a double
        // callback fail here.
        assertEquals(1, ended[0]);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void fileLoadsResizedAndTransformedEachUnderItsOwnKey() throws Exception {
        File file = tmp.newFile("photo.png");
        // A 120 by 80 RGB PNG; resize(40, 40) makes every result square.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", file);
        Bitmap circle = load(file, new CircleStrokeTransformation());
        assertEquals(40, circle.getWidth());
        assertEquals(40, circle.getHeight());
        assertTrue(shadowOf(circle).getDescription(), shadowOf(circle).getDescription().contains("at (0,0) with height=40 and width=40"));
        // Same file and size: a copy must not be served the cached circle.
        Bitmap copy = load(file, new CopyTransformation());
        // Picasso's memory cache key includes each transformation's key, so this holds only while
        // the two transformations' keys differ.
        assertNotSame(circle, copy);
        assertEquals(40, copy.getWidth());
    }
}
