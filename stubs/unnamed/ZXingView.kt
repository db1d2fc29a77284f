package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * QR code scanner view. The camera is a device this build has no driver for: [startCamera],
 * [stopCamera], [startSpot] and [stopSpot] open nothing and no frame is ever delivered. [decodeQRCode] decodes
 * an image file for real (ZXing).
 */
class ZXingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Receives the scanner's results on the main thread. */
    interface Delegate {
        /** [result] is the decoded text, or null when the image holds no code. */
        fun onScanQRCodeSuccess(result: String?)
        fun onCameraAmbientBrightnessChanged(isDark: Boolean)
        fun onScanQRCodeOpenCameraError()
    }

    private var listener: Delegate? = null

    fun setDelegate(delegate: Delegate) {
        listener = delegate
    }

    /** Camera stand-in: opens nothing. */
    fun startCamera() {}

    /** Camera stand-in: nothing to close. */
    fun stopCamera() {}

    /** Camera stand-in: no frames to look at. */
    fun startSpot() {}

    fun stopSpot() {}

    /** Forgets the delegate, so a decode still running reports to no one. */
    fun onDestroy() {
        listener = null
    }

    /** Decodes the image file at [path] on a worker thread and reports its text (null when none). */
    fun decodeQRCode(path: String?) {
        Thread {
            val text = path?.let { decodeFile(it) }
            Handler(Looper.getMainLooper()).post { listener?.onScanQRCodeSuccess(text) }
        }.start()
    }

    private fun decodeFile(path: String): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1600) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")
        return try {
            MultiFormatReader().decode(image, hints).text
        } catch (e: ReaderException) {
            null
        }
    }
}
