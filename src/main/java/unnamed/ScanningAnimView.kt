package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Ripples spreading from the centre while a scan or check runs, from the moment the view is shown
 * (the device scan's `scanningAnimView` and the safety check's `checkingAnimView`).
 */
class ScanningAnimView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** 0..1, how far the first ripple has spread. */
    private var phase = 0f
    private var running = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#0084F0")
    }
    private val frame = object : Runnable {
        override fun run() {
            phase = (phase + 0.02f) % 1f
            invalidate()
            if (running) postDelayed(this, FRAME_MS)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!running) {
            running = true
            postDelayed(frame, FRAME_MS)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /** Stops the ripples; the safety check calls it [stopAnimation]. */
    fun stopAnimation() = stop()

    /** Stops the ripples. */
    fun stop() {
        running = false
        removeCallbacks(frame)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f
        if (radius <= 0) return
        for (i in 0 until 3) {
            val spread = (phase + i / 3f) % 1f
            paint.alpha = ((1f - spread) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, radius * spread, paint)
        }
    }

    private companion object {
        const val FRAME_MS = 33L
    }
}
