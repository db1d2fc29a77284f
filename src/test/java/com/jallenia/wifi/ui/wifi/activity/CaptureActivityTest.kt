/*
 * Feeds generated PNG images to the QR scanner through its album-pick path and checks three
 * outcomes: a WiFi code finishes the screen and leaves the network as a sticky WifiObj, other text
 * starts QrcodeResultActivity, and an image with no code shows a toast. scan grants permissions,
 * opens the scanner, clicks the album button and answers the pick request with the file's URI,
 * then waits for either finishing or a toast. png draws the code with ZXing onto a Java
 * BufferedImage and writes it to a temporary file. Native graphics mode gives the scanner real
 * bitmap pixels to decode.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.bjsk.intelligent.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jallenia.base.data.model.WifiObj
import com.jallenia.server.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** the three outcomes of scanning an album image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureActivityTest {

    /**
     * The sticky WifiObj stays on the default bus across tests, so it is removed after each one.
     */
    @After
    fun forgetScannedWifi() {
        EventBus.getDefault().removeStickyEvent(WifiObj::class.java)
    }

    @Test
    fun wifiCodeClosesScannerAndPostsTheNetwork() {
        // The test expects the escaped \; to come back as a plain semicolon, giving Cafe;1, and
        // type WPA to be reported as capabilities PSK.
        val activity = scan(png("WIFI:T:WPA;S:Cafe\\;1;P:pass1234;;"))
        assertTrue(activity.isFinishing)
        val wifi = EventBus.getDefault().getStickyEvent(WifiObj::class.java)
        assertEquals("Cafe;1", wifi.name)
        assertEquals("pass1234", wifi.password)
        assertEquals("PSK", wifi.capabilities)
        assertFalse(wifi.isOpen)
    }

    @Test
    fun otherTextOpensResultPage() {
        val activity = scan(png("https://example.org/a"))
        // Several activities may have been started; the queue is drained until the result page
        // turns up, and first throws if the sequence ends without it.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == QrcodeResultActivity::class.java.name }
        assertEquals("https://example.org/a", started.getStringExtra(QrcodeResultActivity.QRCODE_CONTENT))
    }

    @Test
    fun imageWithoutCodeSaysNoneFound() {
        // null draws a plain white image.
        val activity = scan(png(null))
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    /** Opens the scanner, picks [image] from the album and waits for the decoding. */
    private fun scan(image: File): CaptureActivity {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before setup so the scanner starts without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tv_right).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick request is answered with RESULT_OK and the image's file URI, as an album would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // This wait relies on every outcome ending in either finishing or a toast.
        waitUntil { activity.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    /** A white PNG holding [text] as a QR code (none when null). */
    private fun png(text: String?): File {
        val size = 300
        val code = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until size) for (y in 0 until size) {
            // Each set module of the BitMatrix becomes black (0) and every other pixel white; with
            // code null the whole image is white.
            image.setRGB(x, y, if (code?.get(x, y) == true) 0 else 0xFFFFFF)
        }
        // deleteOnExit removes the file when the JVM exits, not when the test ends.
        return File.createTempFile("scan", ".png").also { it.deleteOnExit(); ImageIO.write(image, "png", it) }
    }
}
