/*
 * Runs as a background thread that turns a latitude and longitude into address text through
 * LocationUtils.getAddressLines. It hands the result to a Handler, whose own thread receives it.
 * Callers must start it with start; calling run directly resolves the address on the calling
 * thread.
 */
package com.elvoro.target.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.elvoro.util.LocationUtils;

public class LocationQueryThread extends Thread {
    private Context context;
    private Handler handler;
    private double latitude, longitude;
    private int maxResults;
    
    public LocationQueryThread(Handler handler, Context context, double latitude, double longitude, int maxResults) {
        this.handler = handler;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxResults = maxResults;
    }

    /**
     * Message.obtain takes a message from the shared pool.
     */
    private void postResult(int what, String obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    public void run() {
        // Resolves the address text and posts it to the handler with what = 1
        String addr = LocationUtils.getAddressLines(context, latitude, longitude, maxResults);
        postResult(1, addr);

        super.run();
    }

}
