/*
 * Draws a FrameLayout's children shifted sideways and scaled according to how far the layout sits
 * vertically from the middle of a parent height that the caller supplies, which gives a curved,
 * carousel-like offset while scrolling. The caller must set parentHeight and parentWidth before
 * drawing. While parentHeight is zero the scale falls back to 1, and while either dimension is
 * zero there is no translation.
 */
package com.aldafen.ssm.module.ugsc.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.abs

class MatrixTranslateLayout : FrameLayout {

    var itemPosition = -1
    var parentHeight = 0 // 父容器
    var parentWidth = 0
    private var topOffset = 0

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Cached on first draw as half the height; if the height is still 0 at that point, it
        // stays 0 and is recomputed on the next draw.
        if (topOffset == 0) topOffset = height / 2
        val curTop = this.top + topOffset
        val translateX = calculateTranslate(curTop, parentHeight)
        val scale = calculateScale(curTop, parentHeight)
        val matrix: Matrix = canvas.matrix
        matrix.setTranslate(translateX, 0F)
        // The scale pivots on the layout's own center and is applied after the horizontal
        // translation.
        matrix.postScale(scale, scale, width / 2F, height / 2F)
        canvas.concat(matrix)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private fun calculateScale(childTop: Int, parentHeight: Int): Float {
        if (parentHeight <= 0) return 1.0f
        val parentCenter = parentHeight / 2.0f
        // Example: centered on the parent, distance is 0 and the scale is 1.0; at either edge
        // distance is 1 and the scale is 0.6; halfway, distance 0.5 gives 0.125 + 0.3 + 0.2625 +
        // 0.075 = 0.7625.
        val distance = abs(((childTop - parentCenter) / parentCenter).coerceIn(-1.0f, 1.0f))
        val invT = 1 - distance
        val easingValue = invT * invT * invT * 1.0f +
                3 * invT * invT * distance * 0.8f +
                3 * invT * distance * distance * 0.7f +
                distance * distance * distance * 0.6f
        return easingValue
    }

    private fun calculateTranslate(childTop: Int, parentHeight: Int): Float {
        if (parentWidth <= 0 || parentHeight <= 0) return 0f
        val parentCenter = parentHeight / 2.0f
        val distance = ((childTop - parentCenter) / parentCenter).coerceIn(-1.0f, 1.0f)
        val t = (distance + 1.0f) / 2.0f // t:0f~1f
        val invT = 1 - t
        val factor = invT * invT * invT * 0.0f +
                3 * invT * invT * t * 1.9f +
                3 * invT * t * t * 2.0f +
                t * t * t * 0.1f
        val amplitude = parentWidth * 0.28f
        val midX = parentWidth * 0.82f
        // Example with parentWidth 1000: midX is 820 and amplitude - midX is -540. At the top (t =
        // 0) the factor is 0, giving 820. In the middle (t = 0.5) the factor is 1.475, giving
        // about 23.5. At the bottom (t = 1) the factor is 0.1, giving 766.
        return midX + factor.toFloat() * (amplitude - midX)
    }


}
