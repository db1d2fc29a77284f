package com.jallenia.sign_utils.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: the background circle in the background colour and, from the top clockwise, an arc
 * for the progress (0 to 100).
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressValue = 0
    private val ringWidth = 8f * resources.displayMetrics.density
    private val bounds = RectF()

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#FFE3D6")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF5601")
    }

    /** Sets the progress, kept within 0..100. */
    fun setProgress(value: Int) {
        progressValue = value.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress(): Int = progressValue

    /** Sets the colour of the ring behind the progress arc. */
    fun setBgColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        bounds.set(
            paddingLeft + half,
            paddingTop + half,
            width - paddingRight - half,
            height - paddingBottom - half
        )
        canvas.drawOval(bounds, bgPaint)
        canvas.drawArc(bounds, -90f, 360f * progressValue / 100, false, progressPaint)
    }
}
