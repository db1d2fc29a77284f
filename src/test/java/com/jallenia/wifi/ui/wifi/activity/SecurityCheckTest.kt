package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.queue.DTaskQueue
import com.google.gson.Gson
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.server.StubServer
import com.jallenia.server.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

internal fun idleFor(millis: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Starts screens and destroys them after the test; the speed-test file comes from [StubServer]
 * (stopped: connection refused). External storage is mounted so Aria's error log goes to the
 * app's external files, not to "nulllog/" in the working directory.
 */
abstract class ScreenTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    protected fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    @Before
    fun mountStorage() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

    @After
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        StubServer.stop()
        // Aria is one per process, keys tasks by URL and runs commands on its own threads, dropping
        // one that comes within 500 ms (of the test clock) of the last: its tasks are removed until
        // none is left, so an old task cannot take the next test's download.
        val queue = DTaskQueue.getInstance()
        waitUntil {
            Thread.sleep(200)
            val idle = Aria.download(app).taskList.isNullOrEmpty() &&
                queue.currentExePoolNum + queue.currentCachePoolNum == 0
            if (!idle) {
                idleFor(600)
                Aria.download(app).removeAllTask(true)
            }
            idle
        }
    }
}

/** the security check's five rows, its speed row, and the WiFi guard it reports. */
@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest : ScreenTestBase() {

    private fun runCheck(): CheckSecurityActivity {
        val check = start(CheckSecurityActivity::class.java)
        // The screen's own removeAllTask runs on Aria's threads: it must not cancel the tap's download.
        Thread.sleep(300)
        idleFor(1000)
        check.mDataBinding.tvStartCheck.performClick()
        return check
    }

    @Test
    fun checkCompletesAllRowsWithTheMeasuredSpeed() {
        StubServer.start()
        val b = runCheck().mDataBinding
        // The download runs in real time; Aria reports its speed on the main looper.
        waitUntil { StubServer.speedTestFilesSent.get() > 0 }
        idleFor(9000)
        waitUntil { b.tvDeviceCount.text.isNotEmpty() }

        listOf(b.ivFirstLoad, b.ivSecondLoad, b.ivThirdLoad, b.ivFourthLoad, b.ivFifthLoad)
            .forEach { assertNotEquals(View.VISIBLE, it.visibility) }
        listOf(b.tvSignalEnhance, b.tvCheckClient, b.tvOpenGuard, b.tvHardwareOptimazation, b.tvSpeedTest, b.tvStart)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertTrue(Regex("当前\\d+%").matches(b.tvSignalLevel.text))
        assertTrue(Regex("\\d+台设备连接").matches(b.tvDeviceCount.text))
        assertEquals("未开启", b.tvGuardStatus.text.toString())
        val speed = b.tvSpeedResult.text.toString()
        assertTrue(speed, Regex("[\\d.]+[kmg]?b/s", RegexOption.IGNORE_CASE).matches(speed))
        assertTrue(b.tvCheckResult.text.contains("网速为$speed"))
        // signal, guard and hardware are pending
        assertEquals("80", b.tvScore.text.toString())
    }

    @Test
    fun failedDownloadShowsSlowNetworkAndStoredGuardShowsItsDays() {
        val opened = System.currentTimeMillis() - 36 * 3_600_000L
        MMKVUtil.save("wifi_guard_data", Gson().toJson(WifiGuardBean("HomeWifi", 0, opened)))
        val b = runCheck().mDataBinding
        idleFor(9000)

        assertEquals("网速不给力", b.tvSpeedResult.text.toString())
        assertTrue(b.tvCheckResult.text.contains("网速不给力"))
        assertEquals("HomeWifi已保护2天", b.tvGuardStatus.text.toString())
        assertEquals("85", b.tvScore.text.toString())
    }

    @Test
    fun rewardVideoEntryRunsTheCheckOnce() {
        val intent = Intent(app, CheckSecurityActivity::class.java).putExtra("showRewardVideo", true)
        val b = start(CheckSecurityActivity::class.java, intent).mDataBinding
        idleFor(9000)

        assertTrue(b.tvCheckResult.text.contains("共发现3项待优化"))
        assertEquals("80", b.tvScore.text.toString())
    }

    private fun confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun openingTheGuardStoresItAndClosingRemovesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val check = start(CheckSecurityActivity::class.java)
        val guard = start(WifiGuardActivity::class.java)

        guard.mDataBinding.tvOpen.performClick()
        confirmDialog()
        val bean = Gson().fromJson(MMKVUtil.get("wifi_guard_data").toString(), WifiGuardBean::class.java)
        assertTrue(System.currentTimeMillis() - bean.createTime < 60_000)
        assertEquals("${bean.SSID}已保护1天", check.mDataBinding.tvGuardStatus.text.toString())

        idleFor(2000)
        guard.mDataBinding.tvCancelGuard.performClick()
        confirmDialog()
        assertEquals("", MMKVUtil.get("wifi_guard_data").toString())
        assertTrue(guard.isFinishing)
    }
}
