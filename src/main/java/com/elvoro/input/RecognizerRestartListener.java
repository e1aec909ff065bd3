/*
 * When the countdown alerts, fully stops the recognizer, which destroys it and unmutes audio, and
 * then restartListening builds a fresh one.
 */
package com.elvoro.input;

import android.util.Log;
import com.elvoro.notify.OnLevelTwoListener;

class RecognizerRestartListener implements OnLevelTwoListener {

    final VoiceRecognitionListener voiceListener;
    RecognizerRestartListener(VoiceRecognitionListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    @Override
    public void onTrigger() {
        Log.i("---", "Recognizer Dead && restart");
        voiceListener.recognizer.stop();
        voiceListener.recognizer.restartListening();
    }
}
