package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Makes QR code images (ZXing). */
object QRCodeUtils {

    /**
     * Encodes [content] (UTF-8) as a black-on-white QR code [size] pixels square (its smallest size
     * when [size] is 0). Blocking; null when the content does not fit a QR code.
     */
    fun syncEncodeQRCode(content: String, size: Int): Bitmap? = try {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val w = matrix.width
        val pixels = IntArray(w * matrix.height) {
            if (matrix.get(it % w, it / w)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, w, matrix.height, Bitmap.Config.ARGB_8888)
    } catch (e: WriterException) {
        null
    }
}
