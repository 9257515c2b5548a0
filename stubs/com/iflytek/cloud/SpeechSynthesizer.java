// Plain stand-in for the iFlytek speech SDK: makes no sound; logs the text, reports its start
// and, after 200 ms a character, its completion.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int ERROR_NO_TEXT = 1;
    private static final long MILLIS_PER_CHAR = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        // Calls onInit(0) before it even returns the synthesizer, whereas the iFlytek SDK reports
        // init later, once its engine is ready.
        listener.onInit(0);
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (text.trim().isEmpty()) {
            return ERROR_NO_TEXT;
        }
        stopSpeaking();
        speaking = true;
        Log.i("SpeechSynthesizer", parameters.get("voice_name") + ": " + text);
        handler.post(listener::onSpeakBegin);
        handler.postDelayed(() -> {
            speaking = false;
            listener.onCompleted(null);
        }, MILLIS_PER_CHAR * text.length());
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
    }
}
