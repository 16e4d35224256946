package com.aldafen.ssm.common.ui.widget.porter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.aldafen.ssm.common.R

/**
 * Cuts the image to the siShape drawable (its opaque pixels keep the image); without a shape the
 * whole view is kept. siSquare makes the view as tall as it is wide.
 */
class PorterShapeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PorterImageView(context, attrs, defStyle) {

    private var shape: Drawable? = null
    private var square = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PorterShapeImageView, defStyle, 0)
            shape = a.getDrawable(R.styleable.PorterShapeImageView_siShape)
            square = a.getBoolean(R.styleable.PorterShapeImageView_siSquare, false)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (square) {
            val size = minOf(measuredWidth, measuredHeight).takeIf { it > 0 } ?: measuredWidth
            setMeasuredDimension(size, size)
        }
    }

    override fun paintMaskCanvas(maskCanvas: Canvas, maskPaint: Paint, width: Int, height: Int) {
        val s = shape
        if (s == null) {
            maskCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        } else {
            s.setBounds(0, 0, width, height)
            s.draw(maskCanvas)
        }
    }
}
