/*
 * Tests the helper against one GPS fix at 39.9, 116.4, which Robolectric's location manager keeps
 * as the last known fix. The init block sets the application, stores that fix and registers a
 * listener that collects every location it gets into fixes. Fixes arrive only when the paused main
 * looper is idled, so each test starts locating, idles the looper and then counts the fixes.
 */
package com.example.module_base

import android.location.*
import android.os.Looper.getMainLooper
import com.baidu.location.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GaoDeHelperTest {
    private val fixes = mutableListOf<BDLocation>()
    private val helper = GaoDeHelper()
    private val looper = shadowOf(getMainLooper())

    init {
        // Set in init, before any test runs, because a lateinit property throws if it is read
        // unset.
        BaseConstant.application = RuntimeEnvironment.getApplication()
        val position = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 }
        shadowOf(BaseConstant.application.getSystemService(LocationManager::class.java)).simulateLocation(position)
        helper.setListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) { fixes += location }
        })
    }

    @Test
    fun eachStartDeliversOneFix() {
        helper.startLocation()
        looper.idle()
        assertEquals(listOf(39.9 to 116.4), fixes.map { it.latitude to it.longitude })
        helper.startLocation()
        looper.idle()
        assertEquals(2, fixes.size)
    }

    @Test
    fun stopCancelsThePendingFixAndRemovesTheListener() {
        helper.startLocation()
        // Stop runs before the looper does, so the fix is still queued when it is cancelled; the
        // later start is expected to deliver nothing either.
        helper.stopLocation()
        looper.idle()
        helper.startLocation()
        looper.idle()
        assertEquals(0, fixes.size)
    }
}
