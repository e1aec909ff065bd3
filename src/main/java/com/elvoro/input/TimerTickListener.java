/*
 * Tick handler for the recognizer's countdown that ignores every tick; only the alert restarts
 * recognition.
 */
package com.elvoro.input;

import com.elvoro.notify.OnTickListener;

class TimerTickListener implements OnTickListener {

    final VoiceRecognitionListener voiceListener;
    TimerTickListener(VoiceRecognitionListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    @Override
    public void onTick(int count) {
    }
}
