package com.aldafen.ssm.danmu.bytedance.render

import android.graphics.Canvas
import android.graphics.Paint
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData

/**
 * Measures and draws one kind of bullet comment. (x, y) is the item's top-left corner.
 */
interface DrawItemFactory {
    fun canDraw(data: DanmakuData): Boolean

    fun measure(data: DanmakuData, paint: Paint): Float

    fun draw(canvas: Canvas, data: DanmakuData, x: Float, y: Float, lineHeight: Float, paint: Paint)
}
