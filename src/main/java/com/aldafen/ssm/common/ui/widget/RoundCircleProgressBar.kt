/*
 * Draws a faint full ring and, over it, a white round-capped arc whose sweep is the stored
 * percent, starting at twelve o'clock; setProgressPercent clamps the value to 0..100 and redraws.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top as the percent grows. */
class RoundCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stroke = 2 * resources.displayMetrics.density
    private val track = ring(0x4DFFFFFF)
    private val progressPaint = ring(Color.WHITE).apply { strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()
    private var percent = 0

    private fun ring(c: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = c
    }

    fun setProgressPercent(progressPercent: Int) {
        percent = progressPercent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The oval is inset by half the stroke, because a stroke is centred on its path and would
        // otherwise be clipped at the view's edges.
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawOval(oval, track)
        // -90° is the top, and the sweep grows clockwise: 25 percent sweeps 90°, ending at three
        // o'clock.
        canvas.drawArc(oval, -90f, 360f * percent / 100, false, progressPaint)
    }
}
