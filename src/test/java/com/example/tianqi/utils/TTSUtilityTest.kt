/*
 * Tests the speech helper against the stub synthesizer, which makes no sound and finishes after
 * 200 ms per character. Robolectric's main looper is paused, so idle runs only the tasks due now,
 * and runToEndOfTasks moves the clock past the delayed completion. Each test registers listeners
 * through record, which logs their start and stop calls into events.
 */
package com.example.tianqi.utils

import android.os.Looper.getMainLooper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TTSUtilityTest {
    private val tts = TTSUtility.getInstance(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<String>()
    private val looper = shadowOf(getMainLooper())

    private fun record(name: String) = object : TTSUtility.OnSpeechListener {
        override fun onStartMusic() { events += "$name start" }
        override fun onStopMusic() { events += "$name stop" }
    }.also(tts::setOnSpeechListener)

    @Test
    fun speakingLastsUntilTheTextIsSpoken() {
        tts.speaking("今天晴")
        assertTrue(TTSUtility.isSpeaking())
        // The stub ends three characters of text after 3 × 200 = 600 ms, so the clock must move
        // past that point before speaking turns false.
        looper.runToEndOfTasks()
        assertFalse(TTSUtility.isSpeaking())
    }

    @Test
    fun lastListenerStartsAndStopsTheOthersStop() {
        record("a")
        val b = record("b")
        tts.speaking("今天晴")
        // Idle delivers the begin callback now but not the completion, which is still 600 ms
        // ahead, so only start and stop events so far appear.
        looper.idle()
        assertEquals(listOf("a stop", "b start"), events)
        looper.runToEndOfTasks()
        assertEquals(listOf("a stop", "b start", "b stop"), events)
        // Once b is removed, a is again the last listener, yet the last event is still "a stop".
        tts.removeOnSpeechListener(b)
        tts.speaking("今天晴")
        looper.runToEndOfTasks()
        assertEquals("a stop", events.last())
    }

    @Test
    fun stopSpeakingEndsSpeechWithoutCompletion() {
        record("c")
        tts.speaking("今天晴")
        looper.idle()
        // Stopping removes the queued completion, so running the looper later adds no "c stop".
        TTSUtility.stopSpeaking()
        assertFalse(TTSUtility.isSpeaking())
        looper.runToEndOfTasks()
        assertEquals(listOf("c start"), events)
    }

    @Test
    fun blankTextShowsTheFailureAndEmptyTextNothing() {
        tts.speaking("")
        assertFalse(TTSUtility.isSpeaking())
        assertNull(ShadowToast.getLatestToast())
        // An empty string is expected to show no toast, but whitespace is expected to reach the
        // synthesizer, which returns 1 for text that trims to empty.
        tts.speaking("   ")
        assertFalse(TTSUtility.isSpeaking())
        assertEquals("语音合成失败,错误码: 1", ShadowToast.getTextOfLatestToast())
    }
}
