package com.jallenia.wifi.ui.main

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bjsk.intelligent.R
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.manager.PointInfoHelper
import com.jallenia.server.StubServer
import com.jallenia.server.waitUntil
import com.jallenia.wifi.ui.other.activity.AccountSecurityActivity
import com.jallenia.wifi.ui.other.activity.FeedbackActivity
import com.jallenia.wifi.ui.other.activity.HowOpenLocPermissionActivity
import com.jallenia.wifi.ui.other.activity.MessagesActivity
import com.jallenia.wifi.ui.other.activity.SettingActivity
import com.jallenia.wifi.ui.wifi.activity.HotspotActivity
import com.jallenia.wifi.ui.wifi.activity.LookPasswordActivity
import com.jallenia.wifi.ui.wifi.dao.WifiDao
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MineTabFragment
import unnamed.WifiTabFragment
import unnamed.WifiViewModel

/** The WiFi and 我的 tabs, driven through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() = StubServer.stop()

    /** Grants location and gives the device a last known location. */
    private fun locate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 116.4; latitude = 39.9; time = System.currentTimeMillis()
        })
    }

    private fun WifiViewModel.idle() = viewModelScope.coroutineContext.job.children.none()

    private fun scan(ssid: String, bssid: String, caps: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        capabilities = caps
        this.level = level
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts MainActivity, runs [block] on it with the start-up's started activities drained, destroys it. */
    private fun withMain(block: (MainActivity) -> Unit) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val activity = controller.get()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        try {
            block(activity)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun networkSharedNearbyOpensHotspotWithUnshare() {
        locate()
        val sharer = WifiViewModel()
        sharer.shareWifi("aa:bb:cc:00:00:02", "Cafe", "12345678", 116.4, 39.9)
        waitUntil { sharer.idle() }
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", "AA:BB:CC:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60)))
        withMain { activity ->
            val page = activity.supportFragmentManager.fragments.first { it is WifiTabFragment }
            waitUntil { ViewModelProvider(page)[WifiViewModel::class.java].nearbySharedWifiLive.value != null }
            page.requireView().findViewById<LinearLayout>(R.id.ll_wifi_list)!!.getChildAt(0).performClick()
            val hotspot = Robolectric.buildActivity(HotspotActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            assertEquals(View.VISIBLE, hotspot.findViewById<View>(com.jallenia.ad.R.id.tv_right).visibility)
        }
    }

    private fun startedClass(activity: MainActivity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun scannedNetworksShowAndOpenHotspotAndPassword() {
        shadowOf(wifi).setScanResults(listOf(
            scan("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -70),
            scan("Home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50),
        ))
        withMain { activity ->
            val page = activity.supportFragmentManager.fragments.first { it is WifiTabFragment }
            val list = page.requireView().findViewById<LinearLayout>(R.id.ll_wifi_list)!!
            val names = (0 until list.childCount).map {
                list.getChildAt(it).findViewById<TextView>(R.id.tv_wifi_name)!!.text.toString()
            }
            assertEquals(listOf("Home", "Cafe"), names)

            list.getChildAt(1).performClick()
            val hotspot = shadowOf(activity).nextStartedActivity
            assertEquals(HotspotActivity::class.java.name, hotspot.component!!.className)
            assertEquals("Cafe", hotspot.getParcelableExtra<WifiObj>("wifiObj")!!.name)

            list.getChildAt(0).findViewById<View>(R.id.tv_look_password)!!.performClick()
            val look = shadowOf(activity).nextStartedActivity
            assertEquals(LookPasswordActivity::class.java.name, look.component!!.className)
            assertEquals("aa:bb:cc:00:00:01", look.getParcelableExtra<WifiObj>("wifiObj")!!.macAddress)
        }
    }

    @Test
    fun wifiObjOnTheBusSwitchesToWifiTabAndConnects() {
        locate()
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", "aa:bb:cc:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60)))
        withMain { activity ->
            activity.mDataBinding.tabLayout.getChildAt(2).performClick()
            idle()
            assertEquals(2, activity.mDataBinding.viewPager.currentItem)

            EventBus.getDefault().post(WifiObj(ssid = "Cafe", passWord = "12345678", encryptString = "PSK"))
            idle()
            assertEquals(0, activity.mDataBinding.viewPager.currentItem)
            val network = wifi.configuredNetworks.single { it.SSID == "\"Cafe\"" }
            assertEquals("\"12345678\"", network.preSharedKey)
            assertEquals(network.networkId, shadowOf(wifi).lastEnabledNetwork.first)

            // The record is written off the main thread.
            val stored = { runBlocking { WifiDao.instance.queryByMac("aa:bb:cc:00:00:02") } }
            waitUntil { stored().isNotEmpty() }
            assertEquals("12345678", stored().single().password)

            // Shared at the device's location and credited; the balance is read back once all
            // replies are in, as the tab's own balance request may answer after the reward.
            val vm = ViewModelProvider(activity.supportFragmentManager.fragments.first { it is WifiTabFragment })[WifiViewModel::class.java]
            waitUntil { vm.idle() }
            assertEquals(listOf("Cafe", "12345678"), StubServer.sharedWifi.single().let { listOf(it.wifiName, it.password) })
            PointInfoHelper.pointInfo = PointInfoBean()
            vm.getPointInfo()
            waitUntil { PointInfoHelper.pointInfo.point > 0 }
        }
    }

    @Test
    fun eachMineEntryOpensItsScreen() {
        withMain { activity ->
            val page = activity.supportFragmentManager.fragments.first { it is MineTabFragment }.requireView()
            mapOf(
                R.id.tv_setting to SettingActivity::class.java,
                R.id.tv_messages to MessagesActivity::class.java,
                R.id.tv_feedback to FeedbackActivity::class.java,
                R.id.tv_account_security to AccountSecurityActivity::class.java,
                R.id.tv_how_open_loc to HowOpenLocPermissionActivity::class.java,
            ).forEach { (id, screen) ->
                page.findViewById<View>(id)!!.performClick()
                assertEquals(screen.name, startedClass(activity))
            }
        }
    }
}
