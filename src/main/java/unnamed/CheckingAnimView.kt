package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** A radar: rings with a sweeping sector that turns from the moment the view is shown. */
class CheckingAnimView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var sweepAt = 0f
    private var running = false
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.parseColor("#801E88E5")
    }
    private val sector = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#401E88E5") }
    private val oval = RectF()
    private val frame = object : Runnable {
        override fun run() {
            sweepAt = (sweepAt + 6f) % 360f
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
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /** Stops the sweep where it is. */
    fun stopAnimation() {
        running = false
        removeCallbacks(frame)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f
        if (radius <= 0) return
        val cx = width / 2f
        val cy = height / 2f
        for (i in 1..3) canvas.drawCircle(cx, cy, radius * i / 3 - ring.strokeWidth, ring)
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(oval, sweepAt - 60f, 60f, true, sector)
    }

    private companion object {
        const val FRAME_MS = 33L
    }
}
