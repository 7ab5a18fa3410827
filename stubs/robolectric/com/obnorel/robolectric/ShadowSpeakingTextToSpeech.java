package com.obnorel.robolectric;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The Robolectric host's speech engine, as a device has it: an utterance takes time to speak (a
 * fifth of a second a character, on the main looper's clock) and stopping cuts it off, where
 * Robolectric's own shadow ends each utterance at once.
 */
@Implements(TextToSpeech.class)
public class ShadowSpeakingTextToSpeech extends ShadowTextToSpeech {
    private static final long MILLIS_PER_CHAR = 200;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable done;

    @Implementation
    @Override
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        // queueMode is ignored, and the current utterance is always cut off. Android would instead
        // play this one after it under QUEUE_ADD.
        stop();
        ReflectionHelpers.setField(ShadowTextToSpeech.class, this, "lastSpokenText", text.toString());
        ReflectionHelpers.<List<String>>getField(this, "spokenTextList").add(text.toString());
        UtteranceProgressListener listener = getUtteranceProgressListener();
        if (listener != null) listener.onStart(utteranceId);
        done = () -> {
            done = null;
            if (listener != null) listener.onDone(utteranceId);
        };
        main.postDelayed(done, text.length() * MILLIS_PER_CHAR);
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    @Override
    protected int stop() {
        // An utterance cut off here gets no listener call, where Android reports onStop.
        if (done != null) main.removeCallbacks(done);
        done = null;
        return super.stop();
    }

    @Implementation
    protected boolean isSpeaking() {
        return done != null;
    }
}
