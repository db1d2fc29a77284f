package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.bjsk.intelligent.R
import com.jallenia.server.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.SignalEnhanceAdapter.Companion.STEP_MILLIS
import unnamed.WebLauncher

/** Issue 9: signal enhancement, hardware optimisation, their completed screen and the speed test. */
@RunWith(RobolectricTestRunner::class)
class OptimizationScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    @After
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        WebLauncher.speedTestUrl = app.getString(R.string.api_base_url) + "download_test"
    }

    private fun signalEnhance(showRewardVideo: Boolean): SignalEnhanceActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, SignalEnhanceActivity::class.java)
            .putExtra("signalLevel", 50).putExtra("showRewardVideo", showRewardVideo)
        return start(SignalEnhanceActivity::class.java, intent)
    }

    @Test
    fun signalEnhanceWorksThroughSevenItemsAndOpensTheCompletedScreen() {
        val a = signalEnhance(false)
        idleFor(1000)
        a.mDataBinding.tvEnhance.performClick()
        // the app check, then the first item
        idleFor(STEP_MILLIS * 2 + 100)
        assertEquals("正在优化：优化WiFi连接引擎", a.mDataBinding.tvOptimizing.text.toString())
        idleFor(STEP_MILLIS * 6)
        assertEquals("优化完成", a.mDataBinding.tvOptimizing.text.toString())
        // 50, then 5 or 6 per item
        assertTrue(a.mDataBinding.tvSignalValue.text.toString().toInt() in 85..92)

        idleFor(1000)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OptimazationCompletedActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("optimazationType", -1))
        assertTrue(a.isFinishing)
    }

    @Test
    fun signalEnhanceStartedByTheRewardVideoWorksThroughTheListLoadedAfter() {
        val a = signalEnhance(true)
        idleFor(STEP_MILLIS * 8 + 500)
        assertEquals("优化完成", a.mDataBinding.tvOptimizing.text.toString())
    }

    @Test
    fun hardwareOptimisationOpensTheCompletedScreenWithType1() {
        val intent = Intent(app, HardwareOptimazationActivity::class.java).putExtra("showRewardVideo", true)
        val a = start(HardwareOptimazationActivity::class.java, intent)
        idleFor(6100)
        assertEquals("优化完成", a.mDataBinding.tvOptimization.text.toString())
        idleFor(1000)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OptimazationCompletedActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("optimazationType", -1))

        val done = start(OptimazationCompletedActivity::class.java, next)
        assertEquals("硬件优化已完成！", done.mDataBinding.tvResult.text.toString())
    }

    @Test
    fun speedTestShowsTheMeasuredSpeedAndAFailure() {
        SpeedServer(10, 20).use { server ->
            WebLauncher.speedTestUrl = server.url
            val b = start(SpeedTestActivity::class.java).mDataBinding
            waitUntil { b.tvSpeedState.text.toString() != "正在测速…" }
            assertEquals("测速完成", b.tvSpeedState.text.toString())
            val speed = b.tvSpeedValue.text.toString()
            assertTrue(speed, Regex("[\\d.]+ (KB|MB)/s").matches(speed))

            WebLauncher.speedTestUrl = closedUrl()
            b.tvRetest.performClick()
            waitUntil { b.tvSpeedState.text.toString() != "正在测速…" }
            assertEquals("测速失败", b.tvSpeedState.text.toString())
            assertEquals("网速不给力", b.tvSpeedValue.text.toString())
        }
    }
}
