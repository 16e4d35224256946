/*
 * An ImageSpan that centres its drawable on the middle of the font's ascent-to-descent box instead
 * of sitting it on the baseline. getSize widens the line metrics so a tall image is not clipped
 * and returns the drawable's right edge as the span width; draw translates to the centred top and
 * draws there.
 */
package com.aldafen.ssm.common.ui.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span centred on the text line rather than on its baseline. */
open class CenteredImageSpan : ImageSpan {
    constructor(context: Context, resourceId: Int) : super(context, resourceId)
    constructor(drawable: Drawable) : super(drawable)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            // With ascent -20 and descent 6 the font is 26 high and its centre is at -7 from the
            // baseline.
            val fontHeight = pfm.descent - pfm.ascent
            val centerY = pfm.ascent + fontHeight / 2
            // Metrics only grow: an image shorter than the font leaves the line height unchanged.
            fm.ascent = minOf(pfm.ascent, centerY - rect.height() / 2)
            fm.descent = maxOf(pfm.descent, centerY + rect.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // Same centre as getSize: with ascent -20, descent 6 and a 30 px image, the image top
        // lands at y - 22.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
