/*
 * Recognition listener that keeps a VoiceRecognizer listening: final results and errors both end
 * in restartListening, while partial results are only forwarded. Known error codes are turned into
 * their constant names and passed to the recognizer's onError.
 */
package com.elvoro.input;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.ArrayList;

class VoiceListener implements RecognitionListener {

    final VoiceRecognizer recognizer;
    VoiceListener(VoiceRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public void onBeginningOfSpeech() {
        Log.i("---", "onBeginningOfSpeech");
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
    	
		// Codes outside this list produce no onError call, but they are still logged and listening
		// still restarts.
		if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
        	recognizer.onError("ERROR_NETWORK_TIMEOUT");
        }
        else if (error == SpeechRecognizer.ERROR_NETWORK) {
        	recognizer.onError("ERROR_NETWORK");
        }
        else if (error == SpeechRecognizer.ERROR_AUDIO) {
        	recognizer.onError("ERROR_AUDIO");
        }
        else if (error == SpeechRecognizer.ERROR_SERVER) {
        	recognizer.onError("ERROR_SERVER");
        }
        else if (error == SpeechRecognizer.ERROR_CLIENT) {
        	recognizer.onError("ERROR_CLIENT");
        }
        else if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
        	recognizer.onError("ERROR_SPEECH_TIMEOUT");
        }
        else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
        	recognizer.onError("ERROR_NO_MATCH");
        }
        else if (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
        	recognizer.onError("ERROR_RECOGNIZER_BUSY");
        }
        else if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
        	recognizer.onError("ERROR_INSUFFICIENT_PERMISSIONS");
        }
        
        Log.i("---", "onError: " + error);
        
        try {
        	// Pauses the calling thread for 10 ms before the next session, and an interrupt only
        	// prints the trace.
        	Thread.sleep(10);
        } catch(InterruptedException e) {
        	e.printStackTrace();
        }
        
        // Every error restarts listening, so a lasting fault repeats the cycle of error, pause and
        // restart.
        recognizer.restartListening();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        Log.i("---", "onPartialResults");
        

		// Partial results are read under this fixed key, and if the key is absent the recognizer
		// receives null.
		ArrayList<String> data = partialResults.getStringArrayList("com.google.android.voicesearch.UNSUPPORTED_PARTIAL_RESULTS");
        recognizer.onResults(data);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        Log.i("---", "onReadyForSpeech");
    }

    @Override
    public void onResults(Bundle results) {
        // This is null when the bundle lacks the key, and it is passed on unchanged.
        ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Log.i("---", "end onResults");
        
        recognizer.onResults(data);
        // Restarts after delivering, so each final result begins a new session.
        recognizer.restartListening();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }
}
