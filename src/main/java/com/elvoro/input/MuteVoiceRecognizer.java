/*
 * Runs continuous Korean speech recognition and mutes the system audio stream as each listening
 * session starts. start builds the intent and the recognizer, and restartListening begins each
 * session. VoiceRecognitionListener handles results, errors and the CountdownTimer held in timer,
 * and it calls back into restartListening or stop. The result callback must be set before start.
 */
package com.elvoro.input;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import com.elvoro.notify.CountdownTimer;

public class MuteVoiceRecognizer extends Lifecycle {

	public Context context;
	private Intent intent;
	private SpeechRecognizer recognizer;
	private RecognitionListener recognitionListener =
            new VoiceRecognitionListener(this);

    ResultCallback resultCallback;
    /**
     * Returns this so that the two setters can be chained.
     */
    public MuteVoiceRecognizer setResultCallback(ResultCallback resultCallback) {
		this.resultCallback = resultCallback;
		return this;
	}

    ErrorCallback errorCallback;
    public MuteVoiceRecognizer setErrorCallback(ErrorCallback errorCallback) {
		this.errorCallback = errorCallback;
		return this;
	}

    public MuteVoiceRecognizer(Context context) {
		this.context = context;
	}

	CountdownTimer timer;
	AudioManager audioManager;
	
	@Override
	public void stop() {

		try {
			if(recognizer != null) {
				recognizer.stopListening();
				recognizer.destroy();
			}
			
			if(timer != null) {
				timer.stop();
			}

			if(audioManager != null) {
				audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
			}
			
			// Cleared so that restartListening knows to create a new recognizer.
			recognizer = null;
		} catch(Exception e) {
			// Whatever failed above, the system stream is still unmuted.
			if(audioManager != null) {
				audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
			}
		}
	}

	@Override
	public void start() {
		
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(recognitionListener);

        restartListening();
	}

	public void restartListening() {
		try {
			// The recognizer is null after stop, and the new one gets the same listener; the
			// intent built by start is reused.
			if(recognizer == null) {
		        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
		        recognizer.setRecognitionListener(recognitionListener);
			}

			recognizer.startListening(intent);
			
			if(audioManager != null) {
				// Muted after startListening, and VoiceRecognitionListener unmutes it again in
				// onReadyForSpeech and onPartialResults.
				audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
			}
		} catch(Exception e) {
			e.printStackTrace();
			if(audioManager != null) {
				audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
			}
		}
	}
}
