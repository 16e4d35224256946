/*
 * A ReplacementSpan that draws its text over a background drawable with horizontal padding.
 * getSize reports the text width plus padding on both sides and the paint's own font metrics, so
 * the line keeps the text's height; draw sizes the drawable to that same width and to the
 * ascent-to-descent band.
 */
package com.aldafen.ssm.common.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws [drawable] behind the spanned text, [spaceDp] px of padding on each side, the text in
 * [spaceColor] and centred in the line.
 */
class CustomBackgroundSpan(
    private val drawable: Drawable?,
    private val spaceColor: Int,
    private val spaceDp: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Copies the paint's metrics into the line metrics so the span neither grows nor shrinks
        // the line.
        fm?.let { paint.getFontMetricsInt(it) }
        return (paint.measureText(text, start, end) + spaceDp * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + spaceDp * 2
        val fm = paint.fontMetricsInt
        drawable?.run {
            // Spans from ascent to descent around the baseline y, matching the text box rather
            // than the line's top and bottom.
            setBounds(x.toInt(), y + fm.ascent, (x + width).toInt(), y + fm.descent)
            draw(canvas)
        }
        // The paint is shared with the rest of the text, so its colour is put back after drawing.
        val color = paint.color
        paint.color = spaceColor
        canvas.drawText(text, start, end, x + spaceDp, y.toFloat(), paint)
        paint.color = color
    }
}
