/*
 * Answers small device questions: which notification defaults the ringer mode permits, whether the
 * profile API exists, and how to strip or format phone numbers. reducedScale is a mutable static
 * flag shared across the process and read through isReducedScale.
 */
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
        // Any other mode, RINGER_MODE_SILENT included, falls to the default branch.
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

    /**
     * The owner profile (ContactsContract.Profile) came with API 14.
     */
    public static boolean supportsProfile() {
        return android.os.Build.VERSION.SDK_INT >= 14;
    }

    /**
     * The number without dashes, as the contacts queries compare it (REPLACE(data1, "-", "")).
     */
    public static String stripPhone(String number) {
        // null passes through, and "010-1234-5678" becomes "01012345678". Only dashes are removed,
        // not spaces or brackets.
        return number == null ? null : number.replace("-", "");
    }

    /**
     * The number written in the device country's style, e.g. 01012345678 as 010-1234-5678 in
     * Korea; a number that can't be formatted is returned as it is.
     */
    public static String formatPhone(String number) {
        if (number == null)
            return null;
        // The country comes from the default locale's region, which can be an empty string. A null
        // result falls back to the input.
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(number,
                java.util.Locale.getDefault().getCountry());
        return formatted == null ? number : formatted;
    }
}
