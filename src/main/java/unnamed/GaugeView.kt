package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A dial: a 240° scale from 0 to [MAX_VALUE] with the reading as a filled arc and a needle (the
 * noise meter, the ping delay and the signal test's strength).
 */
class GaugeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var reading = 0f
    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#DDE3EC")
    }
    private val fill = Paint(track).apply { color = Color.parseColor("#1E88E5") }
    private val needle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF7043")
    }
    private val oval = RectF()

    /** Shows [value], kept within 0..[MAX_VALUE]. */
    fun setAngle(value: Float) {
        reading = value.coerceIn(0f, MAX_VALUE)
        invalidate()
    }

    /** Shows [value] percent of the scale (the signal test's strength), kept within 0..100. */
    fun setPercent(value: Int) = setAngle(MAX_VALUE * value.coerceIn(0, 100) / 100)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = track.strokeWidth
        val size = min(width, height) - 2 * inset
        if (size <= 0) return
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        canvas.drawArc(oval, START, SWEEP, false, track)
        val sweep = SWEEP * reading / MAX_VALUE
        canvas.drawArc(oval, START, sweep, false, fill)
        val rad = Math.toRadians((START + sweep).toDouble())
        val length = size / 2 - 2 * inset
        canvas.drawLine(cx, cy, cx + length * cos(rad).toFloat(), cy + length * sin(rad).toFloat(), needle)
        canvas.drawCircle(cx, cy, 2 * needle.strokeWidth, needle)
    }

    private companion object {
        /** Value at the end of the scale (the noise meter's 160 dB). */
        const val MAX_VALUE = 160f
        const val START = 150f
        const val SWEEP = 240f
    }
}
