package com.aldafen.ssm.danmu.bytedance

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.aldafen.ssm.danmu.bytedance.control.DanmakuController

/**
 * The surface over a video on which the bullet comments run; [controller] plays them.
 */
class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val controller: DanmakuController = DanmakuController(this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        controller.draw(canvas, width)
    }
}
