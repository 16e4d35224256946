/*
 * Draws a run of text as a padded chip: a Drawable background sits behind text in its own color
 * and optional size, centered vertically on the surrounding line. getSize measures at the span's
 * size, may enlarge the line's metrics so the background fits, and then restores the paint. draw
 * repeats that geometry, paints the background and then the text, and restores the paint's color
 * and size. marginEnd widens the reported size but not the background, which leaves a gap after
 * the chip.
 */
package com.aldafen.ssm.common.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * 可用于 TextView 的背景 Span，既能绘制背景，也能保持文字垂直居中。
 */
class CenteredTextBackgroundSpan(
    private val background: Drawable,
    private val textColor: Int,
    private val textSizePx: Float,
    private val paddingHorizontal: Float = 0f,
    private val paddingVertical: Float = 0f,
    private val marginEnd: Float = 0f
) : ReplacementSpan() {

    /**
     * This is reused on every draw call instead of being allocated each time.
     */
    private val rect = RectF()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val originPaint = paint.textSize
        applyTextSize(paint)
        val textWidth = text?.let { paint.measureText(text, start, end) } ?: 0f
        updateFontMetricsIfNeeded(paint, fm)
        paint.textSize = originPaint
        // The width is rounded up. For example, text 30.2 wide with padding 4 and marginEnd 2
        // gives ceil(40.2) = 41.
        return ceil(textWidth + paddingHorizontal * 2 + marginEnd).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originPaintSize = paint.textSize
        val originTextColor = paint.color
        val currentMetrics = paint.fontMetrics
        // This midline is taken before the span's size is applied, so the chip centers on the
        // surrounding text.
        val centerY = y + (currentMetrics.ascent + currentMetrics.descent) / 2

        applyTextSize(paint)
        val textWidth = paint.measureText(text, start, end)
        val targetMetrics = paint.fontMetrics
        val textHeight = targetMetrics.descent - targetMetrics.ascent
        val totalHeight = textHeight + paddingVertical * 2
        val halfHeight = totalHeight / 2

        rect.set(
            x,
            centerY - halfHeight,
            x + textWidth + paddingHorizontal * 2,
            centerY + halfHeight
        )

        background.setBounds(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )
        background.draw(canvas)

        paint.color = textColor
        // Shifts the baseline so the span text's own midline lands on centerY.
        val baseline = centerY - (targetMetrics.ascent + targetMetrics.descent) / 2
        canvas.drawText(text, start, end, x + paddingHorizontal, baseline, paint)

        paint.color = originTextColor
        paint.textSize = originPaintSize
    }

    private fun applyTextSize(paint: Paint) {
        // A non-positive textSizePx keeps the paint's current size.
        if (textSizePx > 0f) {
            paint.textSize = textSizePx
        }
    }

    private fun updateFontMetricsIfNeeded(paint: Paint, fm: Paint.FontMetricsInt?) {
        fm ?: return
        val background = (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent + paddingVertical * 2).roundToInt()
        val currentHeight = fm.descent - fm.ascent
        // The metrics only grow, so a line already tall enough is left unchanged. For example,
        // ascent -20 and descent 6 with a height of 34 give center -7, ascent -24 and descent 10.
        if (background <= currentHeight) return

        val center = (fm.ascent + fm.descent) / 2
        fm.ascent = center - background / 2
        fm.descent = fm.ascent + background
        fm.top = fm.ascent
        fm.bottom = fm.descent
    }
}
