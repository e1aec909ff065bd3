package com.elvoro.util;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;

/**
 * Device state that the library's parts follow.
 */
public final class DeviceUtils {

    /**
     * Notification defaults that the ringer mode allows: all in normal mode, vibration and
     * lights in vibrate mode, lights only when silent.
     */
    public static int getDefaults(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
        case AudioManager.RINGER_MODE_NORMAL:
            return Notification.DEFAULT_ALL;
        case AudioManager.RINGER_MODE_VIBRATE:
            return Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        default:
            return Notification.DEFAULT_LIGHTS;
        }
    }

    /**
     * Reduced scale is the quick mode of target.model.LevelScale: every time span and distance is
     * a tenth of its normal value (30/12/6 s instead of 300/120/60 s, 300/100/30 m instead of
     * 3000/1000/300 m). Off unless a caller switches it on.
     */
    public static boolean reducedScale = false;

    public static boolean isReducedScale() {
        return reducedScale;
    }
}
