/*
 * Drives the signal-enhance, hardware-optimisation, completed and speed-test screens on
 * ScreenTestBase, which destroys them and stops StubServer after each test. Time is advanced with
 * idleFor on the main looper, in amounts built from STEP_MILLIS and fixed offsets, so each
 * animated sequence has run out before the assertions. Signal enhance is checked both through its
 * enhance button and through the reward-video entry, and EventNames records the OptimazationEvent
 * names posted along the way. The speed test first runs with StubServer up for a success, then
 * with it stopped so the retest fails.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.content.Intent
import com.jallenia.server.StubServer
import com.jallenia.server.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OptimazationEvent
import unnamed.SignalEnhanceAdapter.Companion.STEP_MILLIS

/** signal enhancement, hardware optimisation, their completed screen and the speed test. */
@RunWith(RobolectricTestRunner::class)
class OptimizationScreensTest : ScreenTestBase() {

    private fun signalEnhance(showRewardVideo: Boolean): SignalEnhanceActivity {
        // Location permissions are granted first; the intent starts the signal level at 50 and
        // chooses the entry path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, SignalEnhanceActivity::class.java)
            .putExtra("signalLevel", 50).putExtra("showRewardVideo", showRewardVideo)
        return start(SignalEnhanceActivity::class.java, intent)
    }

    /** Collects the names of the optimisation events posted on the event bus. */
    class EventNames {
        /**
         * Names in posting order, so the assertion checks the order of the seven items as well as
         * their text.
         */
        val names = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: OptimazationEvent) {
            names += event.name
        }
    }

    @Test
    fun signalEnhanceWorksThroughSevenItemsAndOpensTheCompletedScreen() {
        val events = EventNames()
        EventBus.getDefault().register(events)
        try {
            val a = signalEnhance(false)
            // Lets the screen settle before the enhance button is tapped.
            idleFor(1000)
            a.mDataBinding.tvEnhance.performClick()
            // Eight STEP_MILLIS plus 1100 ms is the time the test allows for the seven items and
            // the move to the completed screen.
            idleFor(STEP_MILLIS * 8 + 1100)
            val items = listOf(
                "优化WiFi连接引擎", "优化无线网络多线程", "过滤钓鱼WiFi", "优化WiFi内存，减少网络丢包",
                "优化WiFi网络选择", "智能调整WAN模式", "优化Host/DNS域服务器"
            )
            assertEquals(items, events.names)
            assertEquals("优化完成", a.mDataBinding.tvOptimizing.text.toString())
            // 50, then 5 or 6 per item
            assertTrue(a.mDataBinding.tvSignalValue.text.toString().toInt() in 85..92)

            val next = shadowOf(a).nextStartedActivity
            assertEquals(OptimazationCompletedActivity::class.java.name, next.component?.className)
            // optimazationType 0 marks signal enhancement; the hardware screen sends 1.
            assertEquals(0, next.getIntExtra("optimazationType", -1))
            assertTrue(a.isFinishing)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun signalEnhanceStartedByTheRewardVideoWorksThroughTheListLoadedAfter() {
        val a = signalEnhance(true)
        // No tap here: with showRewardVideo the list is expected to run on its own within the same
        // eight steps plus 500 ms.
        idleFor(STEP_MILLIS * 8 + 500)
        assertEquals("优化完成", a.mDataBinding.tvOptimizing.text.toString())
    }

    @Test
    fun hardwareOptimisationOpensTheCompletedScreenWithType1() {
        val intent = Intent(app, HardwareOptimazationActivity::class.java).putExtra("showRewardVideo", true)
        val a = start(HardwareOptimazationActivity::class.java, intent)
        // 6100 ms is allowed for the optimisation, then another second for the completed screen to
        // be started.
        idleFor(6100)
        assertEquals("优化完成", a.mDataBinding.tvOptimization.text.toString())
        idleFor(1000)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OptimazationCompletedActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("optimazationType", -1))

        // The forwarded intent opens the completed screen, which shows the hardware text for type
        // 1.
        val done = start(OptimazationCompletedActivity::class.java, next)
        assertEquals("硬件优化已完成！", done.mDataBinding.tvResult.text.toString())
    }

    @Test
    fun speedTestShowsTheMeasuredSpeedAndAFailure() {
        StubServer.start()
        val b = start(SpeedTestActivity::class.java).mDataBinding
        // 正在测速… is the in-progress text; any other text means the measurement has ended.
        waitUntil { b.tvSpeedState.text.toString() != "正在测速…" }
        assertEquals("测速完成", b.tvSpeedState.text.toString())
        val speed = b.tvSpeedValue.text.toString()
        assertTrue(speed, Regex("[\\d.]+ (KB|MB)/s").matches(speed))

        // Stopping the server makes the retest's download fail, giving 测速失败 and 网速不给力.
        StubServer.stop()
        b.tvRetest.performClick()
        waitUntil { b.tvSpeedState.text.toString() != "正在测速…" }
        assertEquals("测速失败", b.tvSpeedState.text.toString())
        assertEquals("网速不给力", b.tvSpeedValue.text.toString())
    }
}
