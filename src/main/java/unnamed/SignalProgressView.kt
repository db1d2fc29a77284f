package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** A ring filled to a percentage (the signal strength). */
class SignalProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var percent = 0
    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E3E8F0")
    }
    private val fill = Paint(track).apply { color = Color.parseColor("#14BE84") }
    private val oval = RectF()

    /** Fills the ring to [value] percent, kept within 0..100. */
    fun setPercent(value: Int) {
        percent = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = track.strokeWidth
        val size = min(width, height) - 2 * inset
        if (size <= 0) return
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawArc(oval, 0f, 360f, false, track)
        canvas.drawArc(oval, -90f, 360f * percent / 100, false, fill)
    }
}
