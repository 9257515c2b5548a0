/*
 * Wraps an iFlytek SpeechSynthesizer in a lazily created singleton that speaks text and reports
 * playback to registered listeners. The constructor creates the synthesizer and applies fixed
 * parameters with a randomly picked voice. speaking() starts synthesis with the shared
 * mTtsListener, which on begin starts the current listener and stops every other registered one,
 * and on error-free completion stops the current one. The synthesizer is static, so the static
 * stopSpeaking and isSpeaking do nothing or return false until getInstance has run.
 */
package com.example.tianqi.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.module_ad.utils.LogUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TTSUtility implements InitListener {
    public static final String[] COLOUD_VOICERS_VALUE = {"xiaoyan", "xiaoyu", "vixy", "xiaoqi",
            "vixf", "xiaolin", "xiaoqian", "nannan", "vils", "aisjinger", "aisxping"};

    private final TTSUtility TAG = this;
    private static volatile TTSUtility instance;
    /**
     * Static so the static helpers can reach it without an instance; assigned only in the
     * constructor.
     */
    private static SpeechSynthesizer mTts;
    private Context mContext;
    /**
     * The current listener, which is also kept in mList; null when none is set or it was removed.
     */
    private OnSpeechListener mOnSpeechListener = null;
    private List<OnSpeechListener> mList = new ArrayList<OnSpeechListener>();

    private TTSUtility(Context context) {
        this.mContext = context;
        mTts = SpeechSynthesizer.createSynthesizer(context, this);
        setParam();
        LogUtils.i("fjj", "-----------mTts--------------->>>" + mTts);
    }

    /**
     * Double-checked locking on a volatile field; only the first caller's context is kept, and
     * later contexts are ignored.
     */
    public static TTSUtility getInstance(Context context) {
        if (instance == null) {
            synchronized (TTSUtility.class) {
                if (instance == null) {
                    instance = new TTSUtility(context);
                }
            }
        }
        return instance;
    }

    public static void stopSpeaking() {
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

    public static boolean isSpeaking() {
        if (mTts != null) {
            return mTts.isSpeaking();
        }
        return false;
    }

    public void speaking(String text) {
        // Null or empty text is ignored. mTtsListener is a field initializer, so it is already set
        // before the constructor body runs.
        if (mTts != null && mTtsListener != null && !TextUtils.isEmpty(text)) {

            int code = mTts.startSpeaking(text, mTtsListener);
            // 0 means success, 21001 means the speech component is not installed
            if (code != 0) {
                if (code == 21001) {
                    Toast.makeText(mContext, "没有安装语音+ code = " + code, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "语音合成失败,错误码: " + code, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // nextInt(length) yields 0 to length-1, 0 to 10 for these 11 voices, so the voice is fixed
        // once per singleton.
        mTts.setParameter("voice_name", COLOUD_VOICERS_VALUE[new Random().nextInt(COLOUD_VOICERS_VALUE.length)]);
        mTts.setParameter("speed", "48");
        mTts.setParameter("pitch", "52");
        mTts.setParameter("volume", "100");
        mTts.setParameter("stream_type", "3");
    }

    @Override
    public void onInit(int i) {

    }

    public interface OnSpeechListener {
        void onStartMusic();

        void onStopMusic();
    }

    /**
     * The previous current listener stays in mList, so it will now receive onStopMusic when speech
     * begins; a listener already in the list is not added twice.
     */
    public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
        this.mOnSpeechListener = onSpeechListener;
        if (!mList.contains(onSpeechListener)) {
            mList.add(onSpeechListener);
        }
    }

    public void removeOnSpeechListener(OnSpeechListener onSpeechListener) {
        mList.remove(onSpeechListener);
        // The current listener is cleared only when it is the one being removed.
        if (mOnSpeechListener == onSpeechListener) {
            mOnSpeechListener = null;
        }
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            LogUtils.i(TAG, "开始播放");
            // With A set and then B set, begin calls B.onStartMusic and A.onStopMusic.
            for (OnSpeechListener onSpeechListener : mList) {
                if (mOnSpeechListener == onSpeechListener) {
                    mOnSpeechListener.onStartMusic();
                } else {
                    onSpeechListener.onStopMusic();
                }
            }
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // On error no listener is notified, so a listener that got onStartMusic gets no
            // matching stop.
            if (speechError == null) {
                LogUtils.i(TAG, "播放完成");
                if (mOnSpeechListener != null) {
                    mOnSpeechListener.onStopMusic();
                }
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
}
