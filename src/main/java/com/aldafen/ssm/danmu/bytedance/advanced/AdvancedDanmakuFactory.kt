/*
 * Measures and draws the comment text through TextDrawer, then a gap of a third of its text size,
 * then the tag text on a rounded, pill-ended background. measure and draw use the same widths, so
 * the controller's spacing matches what is drawn.
 */
package com.aldafen.ssm.danmu.bytedance.advanced

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.danmu.bytedance.render.DrawItemFactory
import com.aldafen.ssm.danmu.bytedance.render.draw.text.TextDrawer

/**
 * Draws [AdvancedDanmakuData]: the comment text, then its tag text on a rounded background.
 */
class AdvancedDanmakuFactory : DrawItemFactory {
    private val rect = RectF()

    override fun canDraw(data: DanmakuData): Boolean = data is AdvancedDanmakuData

    override fun measure(data: DanmakuData, paint: Paint): Float {
        val item = data as AdvancedDanmakuData
        val text = item.textData?.let { TextDrawer.measure(it, paint) } ?: 0f
        // The tag box is one text size wider than its text, half on each side, matching the indent
        // used when drawing.
        val tag = item.diggData?.diggText?.let { TextDrawer.measure(it, paint) + it.textSize } ?: 0f
        return text + gap(item) + tag
    }

    override fun draw(canvas: Canvas, data: DanmakuData, x: Float, y: Float, lineHeight: Float, paint: Paint) {
        val item = data as AdvancedDanmakuData
        var left = x
        item.textData?.let {
            TextDrawer.draw(canvas, it, left, y, lineHeight, paint)
            left += TextDrawer.measure(it, paint) + gap(item)
        }
        val digg = item.diggData ?: return
        val tagText = digg.diggText ?: return
        val width = TextDrawer.measure(tagText, paint) + tagText.textSize
        // The paint's alpha here is the controller's; setting the colour overwrites it, so the
        // background's own alpha is scaled: controller 128 on a 255 colour gives 128.
        val alpha = paint.alpha
        paint.style = Paint.Style.FILL
        paint.color = digg.diggBgColor
        paint.alpha = paint.alpha * alpha / 255
        val radius = lineHeight / 2
        rect.set(left, y, left + width, y + lineHeight)
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Restored so that TextDrawer scales the tag text by the controller alpha as well.
        paint.alpha = alpha
        TextDrawer.draw(canvas, tagText, left + tagText.textSize / 2, y, lineHeight, paint)
    }

    private fun gap(item: AdvancedDanmakuData): Float = (item.textData?.textSize ?: 0f) / 3
}
