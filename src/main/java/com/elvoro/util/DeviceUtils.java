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
}
