package com.fenritia.voicetranslator.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Wraps TextToSpeech for one locale. It becomes ready once the engine has initialised and
 * accepted the locale. The completion callback runs on the main thread after each utterance.
 */
public class TTS {

    private TextToSpeech textToSpeech;
    private boolean ready;
    private OnSpeechCompleteInterface onSpeechCompleteInterface;

    public TTS(Context context, Locale locale) {
        textToSpeech = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS
                    && textToSpeech.setLanguage(locale) >= TextToSpeech.LANG_AVAILABLE;
        });
        Handler mainHandler = new Handler(Looper.getMainLooper());
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // The engine reports from its own thread; the callback runs on the main thread.
                mainHandler.post(() -> {
                    if (onSpeechCompleteInterface != null) onSpeechCompleteInterface.onComplete();
                });
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utterance");
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }

    public TTS setOnSpeechCompleteInterface(OnSpeechCompleteInterface onSpeechCompleteInterface) {
        this.onSpeechCompleteInterface = onSpeechCompleteInterface;
        return this;
    }

    public interface OnSpeechCompleteInterface {
        void onComplete();
    }
}
