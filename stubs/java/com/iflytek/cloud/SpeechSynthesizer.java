// Stand-in for iFlytek MSC (com.iflytek.cloud), which no registry serves: speech synthesis on the
// framework's TextToSpeech. Of the parameters, the engine takes speed, pitch and volume (0 to 100,
// 50 is normal) and the audio stream; voice, cloud engine and audio file settings stay unused. It
// calls the listener on the main thread, as MSC does. Pausing stops the engine and remembers how
// far the text got, so resuming speaks on from there.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final TextToSpeech tts;
    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private String text;
    private volatile int spoken;
    private int utterances;
    private boolean paused;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        // The listener gets TextToSpeech's status, SUCCESS (0) or ERROR (-1), where MSC passes its
        // own error codes.
        tts = new TextToSpeech(context, status -> {
            if (initListener != null) initListener.onInit(status);
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** A null value for "params" clears all parameters. */
    public void setParameter(String key, String value) {
        if ("params".equals(key) && value == null) params.clear();
        else params.put(key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.text = text;
        this.listener = listener;
        spoken = 0;
        paused = false;
        return speak(false);
    }

    private int speak(boolean resumed) {
        SynthesizerListener l = listener;
        String whole = text;
        int offset = spoken;
        String id = String.valueOf(++utterances);
        tts.setSpeechRate(number("speed") / 50f);
        tts.setPitch(number("pitch") / 50f);
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Math.min(1f, number("volume") / 50f));
        if (params.get("stream_type") != null) bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, (int) number("stream_type"));
        // Only start, range, done and error are reported, so onBufferProgress and onEvent are
        // never called here, where MSC reports buffering as it synthesises.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (id.equals(utteranceId)) main.post(resumed ? l::onSpeakResumed : l::onSpeakBegin);
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                if (!id.equals(utteranceId)) return;
                spoken = offset + start;
                main.post(() -> l.onSpeakProgress((offset + end) * 100 / whole.length(), offset + start, offset + end));
            }

            @Override
            public void onDone(String utteranceId) {
                if (id.equals(utteranceId)) main.post(() -> l.onCompleted(null));
            }

            @Override
            public void onError(String utteranceId) {
                if (id.equals(utteranceId)) main.post(() -> l.onCompleted(new SpeechError("speech engine error")));
            }
        });
        // The result, which startSpeaking returns, is TextToSpeech's SUCCESS (0) or ERROR (-1)
        // rather than an MSC error code.
        return tts.speak(whole.substring(offset), TextToSpeech.QUEUE_FLUSH, bundle, id);
    }

    private float number(String key) {
        String value = params.get(key);
        return value == null ? 50 : Float.parseFloat(value);
    }

    public boolean isSpeaking() {
        return tts.isSpeaking();
    }

    public void stopSpeaking() {
        paused = false;
        tts.stop();
    }

    public void pauseSpeaking() {
        if (paused || !tts.isSpeaking()) return;
        paused = true;
        tts.stop();
        main.post(listener::onSpeakPaused);
    }

    public void resumeSpeaking() {
        if (!paused) return;
        paused = false;
        speak(true);
    }

    public void destroy() {
        tts.shutdown();
    }
}
