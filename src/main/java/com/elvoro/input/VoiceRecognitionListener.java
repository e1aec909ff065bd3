/*
 * Drives the session loop of a MuteVoiceRecognizer. Each ready or speech-start event restarts a
 * CountdownTimer whose alert tears the recognizer down and restarts it. Results restart listening,
 * and errors are reported by name and then followed by a restart. It also unmutes the system
 * stream once the recognizer is ready or partial results arrive.
 */
package com.elvoro.input;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import com.elvoro.notify.CountdownTimer;

import java.util.ArrayList;

class VoiceRecognitionListener implements RecognitionListener {

    final MuteVoiceRecognizer recognizer;
    VoiceRecognitionListener(MuteVoiceRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    /**
     * Any previous timer is stopped first so that only one countdown can alert, and the tick
     * listener does nothing.
     */
    private void startTimer() {
		if(recognizer.timer != null) {
			recognizer.timer.stop();
		}
		
		recognizer.timer = new CountdownTimer(30, 1);
		recognizer.timer.setTickListener(
                new TimerTickListener(this));
		recognizer.timer.setAlertListener(
                    new RecognizerRestartListener(this))
				.start();
	}

    @Override
    public void onBeginningOfSpeech() {
        Log.i("---", "onBeginningOfSpeech");
        startTimer();
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        Log.i("---", "onEndOfSpeech");
    }

    @Override
    public void onError(int error) {
        // Without an error callback nothing is reported, but the error is still logged and
        // listening restarts.
        if(recognizer.errorCallback != null) {
        	if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
        		recognizer.errorCallback.onError("ERROR_NETWORK_TIMEOUT");
            }
            else if (error == SpeechRecognizer.ERROR_NETWORK) {
            	recognizer.errorCallback.onError("ERROR_NETWORK");
            }
            else if (error == SpeechRecognizer.ERROR_AUDIO) {
            	recognizer.errorCallback.onError("ERROR_AUDIO");
            }
            else if (error == SpeechRecognizer.ERROR_SERVER) {
            	recognizer.errorCallback.onError("ERROR_SERVER");
            }
            else if (error == SpeechRecognizer.ERROR_CLIENT) {
            	recognizer.errorCallback.onError("ERROR_CLIENT");
            }
            else if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            	recognizer.errorCallback.onError("ERROR_SPEECH_TIMEOUT");
            }
            else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
            	recognizer.errorCallback.onError("ERROR_NO_MATCH");
            }
            else if (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
            	recognizer.errorCallback.onError("ERROR_RECOGNIZER_BUSY");
            }
            else if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
            	recognizer.errorCallback.onError("ERROR_INSUFFICIENT_PERMISSIONS");
            }
        }
        
        Log.i("---", "onError: " + error);
        
        // Blocks the callback thread for 10 ms before restarting.
        try {
        	Thread.sleep(10);
        } catch(InterruptedException e) {
        	e.printStackTrace();
        }
        
        // Error recovery reuses the existing recognizer; only the timer alert recreates it.
        recognizer.restartListening();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        Log.i("---", "onPartialResults");
        

		ArrayList<String> data = partialResults.getStringArrayList("com.google.android.voicesearch.UNSUPPORTED_PARTIAL_RESULTS");
        // resultCallback is used without a null check, so it must be set before start, and data is
        // null when the key is absent.
        recognizer.resultCallback.onResults(data);
        
        if(recognizer.audioManager != null) {
        	recognizer.audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        Log.i("---", "onReadyForSpeech");
        // start sets audioManager before any listening begins, so it is present here.
        recognizer.audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        // The countdown starts as soon as the recognizer is ready and starts again at the
        // beginning of speech.
        startTimer();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Log.i("---", "end onResults");
        
        recognizer.resultCallback.onResults(data);
        // The timer keeps running, and the next onReadyForSpeech replaces it.
        recognizer.restartListening();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }
}
