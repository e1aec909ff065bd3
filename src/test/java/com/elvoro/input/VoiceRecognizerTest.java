/*
 * Tests the speech recognizer wrappers on a shadowed SpeechRecognizer. VoiceRecognizer starts
 * listening in Korean, passes results and error names to its callbacks, and restarts listening
 * after each one until stopped, which destroys the recognizer. MuteVoiceRecognizer mutes the
 * system stream while starting, unmutes once speech is ready, and uses a main-looper watchdog to
 * replace a silent recognizer once. The looper is idled by hand to move its timers.
 */
package com.elvoro.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecognizerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> seen = new ArrayList<Object>();

    /**
     * Wraps words in the bundle key SpeechRecognizer uses for recognition results.
     */
    static Bundle results(String... words) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList(words)));
        return b;
    }

    /**
     * Advances the main looper so the watchdog's delayed tasks run.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void resultsAndNamedErrorsReachTheCallbacksAndListeningGoesOn() {
        VoiceRecognizer voice = new VoiceRecognizer(app) {
            public void onResults(ArrayList<String> results) { seen.add(results); }
            public void onError(String error) { seen.add(error); }
            // Records each restart before doing it, so the order of listens shows up in seen.
            public void restartListening() { seen.add("listen"); super.restartListening(); }
        };
        voice.start();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The recognition intent asks for Korean.
        assertEquals("ko-KR", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(recognizer).triggerOnResults(results("hello"));
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        // start listens once, and each result or error is passed on and followed by another
        // listen; errors arrive as the constant's name.
        assertEquals("[listen, [hello], listen, ERROR_NETWORK, listen]", seen.toString());
        voice.stop();
        // stop destroys the recognizer it created.
        assertTrue(shadowOf(recognizer).isDestroyed());
    }

    @Test
    public void mutedRecognizerIsRestartedOnceBySilenceWatchdog() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        MuteVoiceRecognizer voice = new MuteVoiceRecognizer(app).setResultCallback(new ResultCallback() {
            public void onResults(ArrayList<String> results) { seen.add(results); }
        }).setErrorCallback(new ErrorCallback() {
            public void onError(String error) { seen.add(error); }
        });
        voice.start();
        SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The system stream is muted as soon as listening starts.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
        shadowOf(first).triggerOnReadyForSpeech(new Bundle());
        // Ready for speech lifts the mute.
        assertFalse(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
        shadowOf(first).triggerOnResults(results("hi"));
        shadowOf(first).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        // Unlike the base class, nothing here is expected to restart after the result or error.
        assertEquals("[[hi], ERROR_NO_MATCH]", seen.toString());

        // After 29 quiet seconds the watchdog has not yet replaced the recognizer.
        idle(29);
        assertSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Two more seconds and a new recognizer replaces the first, which is destroyed.
        idle(2);
        SpeechRecognizer second = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotSame(first, second);
        assertTrue(shadowOf(first).isDestroyed());
        // Ten more seconds bring no further replacement, so the watchdog restarts only once.
        idle(10);
        assertSame(second, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertFalse(shadowOf(second).isDestroyed());
        voice.stop();
        assertTrue(shadowOf(second).isDestroyed());
    }
}
