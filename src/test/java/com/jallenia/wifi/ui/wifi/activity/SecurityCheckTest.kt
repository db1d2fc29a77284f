package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import com.bjsk.intelligent.R
import com.google.gson.Gson
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.server.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.WebLauncher
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** Serves GET /download_test on 127.0.0.1: [chunks] blocks of 32 KB, [pauseMs] apart. */
internal class SpeedServer(chunks: Int, pauseMs: Long) : AutoCloseable {
    /** Opens once the whole file is sent. */
    val sent = CountDownLatch(1)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/download_test"

    init {
        server.createContext("/download_test") { ex ->
            val block = ByteArray(32 * 1024)
            ex.responseHeaders.add("Content-Type", "application/octet-stream")
            ex.sendResponseHeaders(200, chunks.toLong() * block.size)
            ex.responseBody.use { out ->
                repeat(chunks) { out.write(block); out.flush(); Thread.sleep(pauseMs) }
            }
            sent.countDown()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/** An address on loopback where nothing listens. */
internal fun closedUrl() =
    "http://127.0.0.1:${ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }}/download_test"

internal fun idleFor(millis: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Issue 9: the security check's five rows, its speed row, and the WiFi guard it reports. */
@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(app, cls)).setup().also { controllers += it }.get()

    @After
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        WebLauncher.speedTestUrl = app.getString(R.string.api_base_url) + "download_test"
    }

    private fun runCheck(): CheckSecurityActivity {
        val check = start(CheckSecurityActivity::class.java)
        idleFor(1000)
        check.mDataBinding.tvStartCheck.performClick()
        return check
    }

    @Test
    fun checkCompletesAllRowsWithTheMeasuredSpeed() {
        SpeedServer(60, 50).use { server ->
            WebLauncher.speedTestUrl = server.url
            val b = runCheck().mDataBinding
            // The download runs in real time; Aria reports its speed on the main looper.
            waitUntil { server.sent.count == 0L }
            repeat(20) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }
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
    }

    @Test
    fun failedDownloadShowsSlowNetworkAndStoredGuardShowsItsDays() {
        WebLauncher.speedTestUrl = closedUrl()
        val opened = System.currentTimeMillis() - 36 * 3_600_000L
        MMKVUtil.save("wifi_guard_data", Gson().toJson(WifiGuardBean("HomeWifi", 0, opened)))
        val b = runCheck().mDataBinding
        idleFor(9000)

        assertEquals("网速不给力", b.tvSpeedResult.text.toString())
        assertTrue(b.tvCheckResult.text.contains("网速不给力"))
        assertEquals("HomeWifi已保护2天", b.tvGuardStatus.text.toString())
        assertEquals("85", b.tvScore.text.toString())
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
        assertEquals("${bean.SSID}已保护0天", check.mDataBinding.tvGuardStatus.text.toString())

        idleFor(2000)
        guard.mDataBinding.tvCancelGuard.performClick()
        confirmDialog()
        assertEquals("", MMKVUtil.get("wifi_guard_data").toString())
        assertTrue(guard.isFinishing)
    }
}
