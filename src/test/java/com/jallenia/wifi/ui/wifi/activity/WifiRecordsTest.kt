/*
 * Robolectric tests that drive the Wi-Fi screens and WifiViewModel end to end against StubServer,
 * which each test starts before it runs and stops after it ends. The tests work screens through
 * their data bindings, the same way a tap would. Server calls and database writes finish
 * asynchronously, so each step waits with waitUntil on a visible effect before asserting. That
 * effect is an activity finishing, a toast, an image, or the view model's scope having no running
 * child jobs. Results are read back from the latest toast, StubServer's recorded reports and
 * shared networks, WifiDao rows, and the decoded QR bitmap.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bjsk.intelligent.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.jallenia.base.data.model.WifiEntity
import com.jallenia.base.data.model.WifiObj
import com.jallenia.server.StubServer
import com.jallenia.server.waitUntil
import com.jallenia.wifi.ui.main.MainActivity
import com.jallenia.wifi.ui.wifi.dao.WifiDao
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.WifiViewModel

/** hotspot report, unsharing, the password QR code and its limit popup, stored passwords. */
@RunWith(RobolectricTestRunner::class)
class WifiRecordsTest {
    /**
     * The Robolectric application, whose shadow grants permissions, supplies the location service
     * shadow and exposes the latest popup.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun hotspotReportIsReceivedWhenLocationIsKnown() {
        // The same fresh fix goes to both the GPS and the network provider, so whichever provider
        // the screen reads finds a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            locations.setProviderEnabled(provider, true)
            locations.setLastKnownLocation(provider, Location(provider).apply {
                longitude = 116.4; latitude = 39.9; time = System.currentTimeMillis()
            })
        }
        // encryptString uses the scan-result capabilities form; the screen receives the object
        // under the wifiObj extra.
        val wifi = WifiObj(ssid = "Cafe", encryptString = "[WPA2-PSK-CCMP][ESS]", level = -50)
        val intent = Intent(app, HotspotActivity::class.java).putExtra("wifiObj", wifi)
        val activity = Robolectric.buildActivity(HotspotActivity::class.java, intent).setup().get()

        // The report button opens a confirmation dialog. Clicking its positive button sends the
        // report, and the activity finishes only after that asynchronous call returns.
        activity.mDataBinding.btnReport.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }

        assertEquals("已收到您的举报", ShadowToast.getTextOfLatestToast())
        // single() also fails if StubServer recorded no report or more than one.
        assertEquals("Cafe", StubServer.reports.single().wifiName)
    }

    @Test
    fun unshareNeedsTheSharedPassword() {
        val vm = WifiViewModel()
        vm.shareWifi("aa:bb:cc:dd:ee:ff", "Home", "12345678", 116.4, 39.9)
        // Completed coroutines leave Job.children, so an empty sequence means every launch of
        // shareWifi has finished and the network is shared before unsharing starts.
        waitUntil { vm.viewModelScope.coroutineContext.job.children.none() }

        val wrong = unshare("aa:bb:cc:dd:ee:ff", "Home", "87654321")
        // The check runs asynchronously, so the test waits for any toast before reading it; the
        // screen must stay open after a mismatch.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("输入信息有误", ShadowToast.getTextOfLatestToast())
        assertFalse(wrong.isFinishing)

        val right = unshare("aa:bb:cc:dd:ee:ff", "Home", "12345678")
        waitUntil { right.isFinishing }
        assertEquals("Home取消分享成功", ShadowToast.getTextOfLatestToast())
        // The correct password removes the only shared entry, leaving the server's list empty.
        assertEquals(0, StubServer.sharedWifi.size)
    }

    @Test
    fun unshareRefusesPasswordUnderEightCharacters() {
        // No wait here: a 7-character password is rejected on the click itself, before any
        // request.
        unshare("aa:bb:cc:dd:ee:ff", "Home", "1234567")
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun passwordQrCodeHoldsStoredPasswordAndLimitPopupOpensSignIn() {
        // The password is stored under the same MAC that the WifiObj below carries, and the screen
        // finds it through that MAC.
        runBlocking { WifiDao.instance.saveWifi(WifiEntity("11:22:33:44:55:66", "Home", "secret123", 1L)) }
        val wifi = WifiObj(ssid = "Home", encryptString = "[WPA2-PSK-CCMP][ESS]", macAddress = "11:22:33:44:55:66")
        val intent = Intent(app, LookPasswordActivity::class.java).putExtra("wifiObj", wifi)
        val activity = Robolectric.buildActivity(LookPasswordActivity::class.java, intent).setup().get()
        // The QR image appears asynchronously, so the test waits for the drawable to exist.
        waitUntil { activity.mDataBinding.ivQrcode.drawable != null }

        val bitmap = (activity.mDataBinding.ivQrcode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies all ARGB pixels with a stride equal to the width, then binarizes them and decodes
        // with ZXing.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // The expected text follows the Wi-Fi QR format. For example, "[WPA2-PSK-CCMP][ESS]" gives
        // T:WPA, the stored password gives P:secret123, and the SSID gives S:Home.
        assertEquals("WIFI:T:WPA;P:secret123;S:Home;", MultiFormatReader().decode(image).text)

        // A new account (0 days signed in, 0 points) gets the limit popup; 签到 opens MainActivity.
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<TextView>(R.id.tv_sign_in).performClick()
        // nextStartedActivity takes the intent the screen started when sign-in was clicked.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun passwordViewerWithoutNetworkCloses() {
        // Built with no intent, so no wifiObj extra reaches the screen, and it is already
        // finishing after setup.
        assertTrue(Robolectric.buildActivity(LookPasswordActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun saveConnectedWifiKeepsStoredPasswordWhenGivenNone() {
        val vm = WifiViewModel()
        vm.saveConnectedWifi("aa:00:00:00:00:01", "Home", "12345678")
        waitUntil { vm.viewModelScope.coroutineContext.job.children.none() }
        // The same MAC is saved again with a new name and an empty password.
        vm.saveConnectedWifi("aa:00:00:00:00:01", "Home 5G", "")
        waitUntil { vm.viewModelScope.coroutineContext.job.children.none() }

        // single() shows the second save updated the one row for that MAC, replacing the name but
        // keeping the earlier password.
        val row = runBlocking { WifiDao.instance.queryByMac("aa:00:00:00:00:01") }.single()
        assertEquals("Home 5G", row.name)
        assertEquals("12345678", row.password)
    }

    /**
     * Opens a fresh unshare screen, fills MAC, name and password, submits, and returns the screen
     * without waiting, so callers wait for its toast or finish themselves.
     */
    private fun unshare(mac: String, name: String, password: String): WifiUnshareActivity {
        val activity = Robolectric.buildActivity(WifiUnshareActivity::class.java).setup().get()
        with(activity.mDataBinding) {
            etMac.setText(mac)
            etName.setText(name)
            etPassword.setText(password)
            tvSubmit.performClick()
        }
        return activity
    }
}
