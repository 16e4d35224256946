/*
 * Draws eight dots on a ring that widens as progress goes from 0 to 1, each dot shrinking as it
 * goes.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import kotlin.math.cos
import kotlin.math.sin

/** The dots of the like animation: a ring of dots that flies outwards and shrinks with [progress]. */
class DotsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
    }

    /**
     * Clamped to 0..1 and redrawn on every change, so an animator can set it directly.
     */
    var progress = 0f
        set(value) { field = value.coerceIn(0f, 1f); invalidate() }

    override fun onDraw(canvas: Canvas) {
        // Nothing shows at the start or the end of the animation.
        if (progress <= 0f || progress >= 1f) return
        val max = minOf(width, height) / 2f
        // With a 200 px view, max is 100; at progress 0.5 each dot has radius 5 and the ring
        // radius is 47.5.
        val dot = max / 10 * (1 - progress)
        val r = (max - dot) * progress
        for (i in 0 until DOTS) {
            // Dots are spaced 45 degrees apart, starting at the right.
            val a = Math.toRadians(i * 360.0 / DOTS)
            canvas.drawCircle(width / 2f + r * cos(a).toFloat(), height / 2f + r * sin(a).toFloat(), dot, paint)
        }
    }

    private companion object {
        const val DOTS = 8
    }
}
