package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ImageSpan

/**
 * An image span centred on the line of text. With a level text, that text is drawn in white,
 * bold, in the right part of the image (a level badge).
 */
class AlineCenterImageSpan : ImageSpan {
    private var levelText: String? = null
    private var level = 0

    constructor(context: Context, resourceId: Int, verticalAlignment: Int) :
        super(context, resourceId, verticalAlignment)

    constructor(context: Context, resourceId: Int, verticalAlignment: Int, level: Int, text: String?) :
        super(context, resourceId, verticalAlignment) {
        this.level = level
        this.levelText = text
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val center = (pfm.descent + pfm.ascent) / 2
            fm.ascent = minOf(pfm.ascent, center - rect.height() / 2)
            fm.descent = maxOf(pfm.descent, center + rect.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable ?: return
        val transY = (top + bottom) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        levelText?.takeIf { level > 0 && it.isNotEmpty() }?.let { label ->
            val p = Paint(paint).apply {
                color = Color.WHITE
                typeface = Typeface.DEFAULT_BOLD
                textSize = d.bounds.height() * 0.55f
                textAlign = Paint.Align.CENTER
            }
            val cx = d.bounds.width() * 0.68f
            val cy = d.bounds.height() / 2f - (p.descent() + p.ascent()) / 2
            canvas.drawText(label, cx, cy, p)
        }
        canvas.restore()
    }

    /** Drops the level text so the span holds nothing more once its view is gone. */
    fun release() {
        levelText = null
    }
}
