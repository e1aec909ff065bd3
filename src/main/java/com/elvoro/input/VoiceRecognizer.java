/*
 * Abstract continuous Korean speech recognizer. start builds the intent and the recognizer,
 * VoiceListener restarts listening after each result or error, and subclasses receive results and
 * error names through onResults and onError.
 */
package com.elvoro.input;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public abstract class VoiceRecognizer extends Lifecycle {

	public Context context;
	private Intent intent;
	private SpeechRecognizer recognizer;
	private RecognitionListener recognitionListener =
            new VoiceListener(this);

    public abstract void onResults(ArrayList<String> results);
    public abstract void onError(String error);

    public VoiceRecognizer(Context context) {
		this.context = context;
	}

	@Override
	public void stop() {

		// Any exception from stopping or destroying is ignored, and in that case the recognizer
		// field is not cleared.
		try {
			if(recognizer != null) {
				recognizer.stopListening();
				recognizer.destroy();
			}
			
			recognizer = null;
		} catch(Exception e) {
		}
	}

	@Override
	public void start() {
		intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
		
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(recognitionListener);

        restartListening();
	}

	public void restartListening() {
		try {
	        // After stop the recognizer is null, and the exception that follows is caught and
	        // printed, so a late restart from VoiceListener does not resume listening.
	        recognizer.startListening(intent);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
