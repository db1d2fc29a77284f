package com.jallenia.wifi.ui.wifi.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.AffirmDialog
import unnamed.OnlineDevice
import unnamed.PingRecord
import unnamed.PingRecordRepository
import java.net.InetAddress
import java.time.Duration

/** Ping and its history, the safety check, the signal test and the noise meter, on loopback. */
@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest {

    /**
     * Clears the audio source provider so a later test cannot read the previous wave.
     */
    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    /** Runs the main looper, 100 ms of its clock a turn, until [done]; 15 s of real time at most. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is wall-clock time because the looper's clock only moves when idleFor is
        // called.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // The sleep gives background threads time to post results before the looper runs them.
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The WiFi connected with address 127.0.0.1, so the scanned /24 is 127.0.0.0/24. */
    private fun wifiOnLoopback(rssi: Int) {
        // The WifiInfo is built and installed as the WifiManager's connection info, so screens
        // reading it see this address, RSSI and SSID.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(info).setRssi(rssi)
        shadowOf(info).setSSID("LoopWifi")
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(info)
    }

    /**
     * Joins every TextView's text under view, depth first, with spaces; any other leaf gives an
     * empty string.
     */
    private fun texts(view: View): String =
        if (view is ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else (view as? TextView)?.text?.toString().orEmpty()

    /** The text of row [position] of [list], bound without a layout pass. */
    private fun rowText(list: RecyclerView, position: Int): String {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding a holder by hand avoids a layout pass, and taking the view type
        // from the adapter gives a multi-type adapter the right holder.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return texts(holder.itemView)
    }

    private fun historyList() =
        Robolectric.buildActivity(PingHistoryActivity::class.java).setup().get()

    @Test
    fun pingingLoopbackShowsAnsweredRoundsAndStoppingStoresARecord() {
        val ping = Robolectric.buildActivity(PingActivity::class.java).setup().get()
        ping.findViewById<View>(R.id.btn_edit)!!.performClick()
        val host = ping.findViewById<EditText>(R.id.et_host)!!
        host.setText("127.0.0.1")
        // The test expects IME_ACTION_DONE on the host field to start pinging.
        host.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val rx = ping.findViewById<TextView>(R.id.tv_rx)!!
        // Waits for at least two answered rounds; toIntOrNull counts non-numeric text as zero.
        waitUntil { (rx.text.toString().toIntOrNull() ?: 0) >= 2 }
        assertEquals(rx.text.toString(), ping.findViewById<TextView>(R.id.tv_tx)!!.text.toString())
        // With no loss on loopback, sent and received counts match and the loss rate reads 0.00%.
        assertEquals("0.00%", ping.findViewById<TextView>(R.id.tv_loss_rate)!!.text.toString())

        // The same button stops the running ping, which is expected to store the record the
        // history screen then lists.
        ping.findViewById<View>(R.id.but_start_ping)!!.performClick()
        val history = historyList()
        val list = history.findViewById<RecyclerView>(R.id.rv_ping_history)!!
        waitUntil { list.adapter!!.itemCount == 1 }
        assertTrue(rowText(list, 0).contains("127.0.0.1"))
    }

    @Test
    fun deleteAllAfterConfirmingEmptiesTheHistory() {
        var saved = false
        // Seeds a record through the repository; the callback sets the flag once the insert is
        // done.
        PingRecordRepository.insert(PingRecord().apply { host = "127.0.0.1"; tx = 3; rx = 3 }) { saved = true }
        waitUntil { saved }
        val history = historyList()
        val list = history.findViewById<RecyclerView>(R.id.rv_ping_history)!!
        waitUntil { list.adapter!!.itemCount == 1 }

        history.findViewById<View>(R.id.but_title_delete)!!.performClick()
        // Draining the looper lets the dialog's fragment transaction commit before it is looked up
        // by its tag.
        shadowOf(getMainLooper()).idle()
        val dialog = history.supportFragmentManager.findFragmentByTag("affirm") as AffirmDialog
        dialog.requireView().findViewById<View>(R.id.but_affirm)!!.performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals("删除Ping成功！", ShadowToast.getTextOfLatestToast())

        // -1 means not loaded yet, since a loaded size can be 0.
        var stored = -1
        PingRecordRepository.loadPingRecords { stored = it.size }
        waitUntil { stored >= 0 }
        assertEquals(0, stored)
        // A history screen with no records answers the delete button with the 暂无数据！ toast.
        historyList().findViewById<View>(R.id.but_title_delete)!!.performClick()
        assertEquals("暂无数据！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun safetyCheckListsThisDeviceFirstAmongTheOnlineDevices() {
        wifiOnLoopback(-50)
        val check = Robolectric.buildActivity(NetWorkSafeCheckActivity::class.java).setup().get()
        val count = check.findViewById<TextView>(R.id.tv_device_count)!!
        // The test takes the 发现 prefix as the sign that the scan has finished.
        waitUntil { count.text.startsWith("发现") }

        check.findViewById<View>(R.id.cl_set)!!.performClick()
        val started = shadowOf(check).nextStartedActivity
        // The devices go to the next screen as a parcelable extra named list; their count must
        // match the text.
        val devices = started.getParcelableArrayListExtra<OnlineDevice>("list")!!
        assertEquals("发现${devices.size}台设备连接此Wi-Fi", count.text.toString())
        // This device comes first, labelled 本机.
        assertEquals("127.0.0.1" to "本机", devices[0].ip to devices[0].label)
        // On loopback the other 127.0.0.x answer too.
        assertTrue(devices.toString(), devices.size > 1)
        assertTrue(devices.drop(1).all { it.label == "其他" && it.ip.startsWith("127.0.0.") })

        // The same intent is passed on, so the devices screen gets the same list.
        val online = Robolectric.buildActivity(OnlineDevicesActivity::class.java, started).setup().get()
        val row = rowText(online.findViewById<RecyclerView>(R.id.recycler_view)!!, 0)
        assertTrue(row, row.contains("本机") && row.contains("127.0.0.1"))
    }

    @Test
    fun signalOfMinus65DbmShowsItsValueAndAverage() {
        wifiOnLoopback(-65)
        val controller = Robolectric.buildActivity(SignalTestingActivity::class.java).setup()
        val test = controller.get()
        test.findViewById<View>(R.id.tv_start)!!.performClick()
        // -65 dBm is expected to rate 一般, and 600 ms of looper time to be enough for the first
        // reading.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals("-65", test.findViewById<TextView>(R.id.tv_signal_value)!!.text.toString())
        assertEquals("一般", test.findViewById<TextView>(R.id.tv_signal_quality)!!.text.toString())
        assertEquals("-65dbm", test.findViewById<TextView>(R.id.tv_signal_dbm)!!.text.toString())
        controller.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        // After destroy no WifiReceiver may remain registered with the application.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is SignalTestingActivity.WifiReceiver })
    }

    /** A square wave of ±[amplitude]: its RMS level is the amplitude. */
    private class SquareWave : ShadowAudioRecord.AudioRecordSource {
        @Volatile
        var amplitude = 0

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            // Read once per call, so one buffer never mixes two amplitudes.
            val a = amplitude
            for (i in 0 until sizeInShorts) {
                // Samples alternate +a and -a, so every squared sample is a² and the RMS is
                // exactly a.
                audioData[offsetInShorts + i] = (if (i % 2 == 0) a else -a).toShort()
            }
            // Reports the whole request as filled, so reads never come up short.
            return sizeInShorts
        }
    }

    @Test
    fun noiseMeterWaitsForThePermissionThenReadsALoudSampleHigherThanAQuietOne() {
        val wave = SquareWave().apply { amplitude = 10_000 }
        // The provider returns the same wave for every AudioRecord, so the test can change its
        // amplitude mid-run.
        ShadowAudioRecord.setSourceProvider { wave }
        val controller = Robolectric.buildActivity(NoiseCheckActivity::class.java).setup()
        val reading = controller.get().findViewById<TextView>(R.id.tv_angle)!!
        try {
            repeat(5) { Thread.sleep(100); shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)) }
            // Half a second of real time and one second of looper time pass without permission; a
            // reading still of 0 shows nothing was recorded before the grant.
            assertEquals("0", reading.text.toString())
            val asked = shadowOf(controller.get()).lastRequestedPermission
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
            // The result is delivered by hand with an IntArray of zeros, and 0 is
            // PERMISSION_GRANTED for each permission.
            controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))

            waitUntil { (reading.text.toString().toIntOrNull() ?: 0) > 0 }
            val loud = reading.text.toString().toInt()
            // Both expectations equal 20·log10 of the amplitude, rounded: 20·log10(10000) = 80,
            // and later 20·log10(30) ≈ 29.5, which rounds to 30.
            assertEquals(80, loud)

            wave.amplitude = 30
            waitUntil { reading.text.toString().toInt() < loud }
            assertEquals(30, reading.text.toString().toInt())
        } finally {
            // The controller is paused even when an assertion fails.
            controller.pause()
        }
    }
}
