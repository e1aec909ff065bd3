/*
 * Checks that UriObserver watches its uri and everything below it on the main-looper handler, and
 * stops once unregistered.
 */
package com.elvoro.observer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriObserverTest {
    /**
     * Counts onContentChanged calls.
     */
    int changes;

    @Test
    public void changeAtTheObservedUriReachesTheObserverUntilUnregistered() {
        Application app = RuntimeEnvironment.getApplication();
        UriObserver observer = new UriObserver(app, new Handler(Looper.getMainLooper())) {
            public void onContentChanged(boolean selfChange) { changes++; }
        };
        // The uri is set before register, which watches whatever the field holds at that moment.
        observer.uri = Uri.parse("content://com.elvoro.test/items");
        observer.register();
        // A child path of the watched uri counts; the sibling path on the next line does not,
        // giving 1.
        app.getContentResolver().notifyChange(Uri.parse("content://com.elvoro.test/items/3"), null);
        app.getContentResolver().notifyChange(Uri.parse("content://com.elvoro.test/other"), null);
        // Change callbacks are posted to the main-looper handler, so they only run when it idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, changes);

        observer.unregister();
        // After unregister even the exact watched uri adds nothing.
        app.getContentResolver().notifyChange(Uri.parse("content://com.elvoro.test/items"), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, changes);
    }
}
