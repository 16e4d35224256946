/*
 * Measures a TextData as its text width plus half its text size of padding on each side when
 * bordered, and draws it at that width. The optional border stroke is drawn inside the line's box,
 * then the text is centred vertically; both are faded by the paint's incoming alpha.
 */
package com.aldafen.ssm.danmu.bytedance.render.draw.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.danmu.bytedance.render.DrawItemFactory

/**
 * Draws [TextData]: the text centred on the line, in a rounded border when asked.
 */
object TextDrawer : DrawItemFactory {
    private val rect = RectF()

    override fun canDraw(data: DanmakuData): Boolean = data is TextData

    override fun measure(data: DanmakuData, paint: Paint): Float {
        val text = data as TextData
        paint.textSize = text.textSize
        // Text 100 wide at size 20 with a border measures 120.
        return paint.measureText(text.text.orEmpty()) + if (text.hasRoundBorder) padding(text) * 2 else 0f
    }

    override fun draw(canvas: Canvas, data: DanmakuData, x: Float, y: Float, lineHeight: Float, paint: Paint) {
        val text = data as TextData
        val alpha = paint.alpha
        val width = measure(text, paint)
        if (text.hasRoundBorder && text.borderStrokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = text.borderStrokeWidth
            paint.color = text.borderStrokeColor
            paint.alpha = paint.alpha * alpha / 255
            // Moving half the stroke inward keeps the whole border inside the item's box.
            val inset = text.borderStrokeWidth / 2
            rect.set(x + inset, y + inset, x + width - inset, y + lineHeight - inset)
            canvas.drawRoundRect(rect, text.borderRadio.toFloat(), text.borderRadio.toFloat(), paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = text.textColor
        // The colour brings its own alpha, which is scaled by the saved alpha so the controller's
        // fade applies.
        paint.alpha = paint.alpha * alpha / 255
        paint.textSize = text.textSize
        val fm = paint.fontMetrics
        // Centres the glyph box on the line: with line height 60, top -28 and bottom 7, the
        // baseline is y + 40.5.
        val baseline = y + (lineHeight - fm.bottom - fm.top) / 2
        val left = if (text.hasRoundBorder) x + padding(text) else x
        canvas.drawText(text.text.orEmpty(), left, baseline, paint)
        paint.alpha = alpha
    }

    private fun padding(text: TextData): Float = text.textSize / 2
}
