/*
 * Draws the children into an offscreen layer, then paints a black-to-transparent vertical gradient
 * over the bottom strip with DST_IN. That mode keeps each pixel's colour and scales its alpha by
 * the gradient's alpha, so content goes from opaque to invisible toward the edge. Pixels above the
 * strip keep their alpha.
 */
package com.aldafen.ssm.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout whose content fades out towards its bottom edge over [fadeLength] px. */
class FadingEdgeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 48 dp in pixels, for example 144 px at density 3.
     */
    private val fadeLength: Int = (48 * resources.displayMetrics.density).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // With no area there is nothing to fade, so the children are drawn without a layer.
        if (w <= 0f || h <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        // The layer isolates the children, so DST_IN masks only their pixels and not what lies
        // beneath this view.
        val save = canvas.saveLayer(0f, 0f, w, h, null)
        super.dispatchDraw(canvas)
        // A view shorter than the fade starts the gradient at its top, so the whole view fades.
        val top = (h - fadeLength).coerceAtLeast(0f)
        paint.shader = LinearGradient(0f, top, 0f, h, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, top, w, h, paint)
        canvas.restoreToCount(save)
    }
}
