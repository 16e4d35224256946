/*
 * Image view that can tie its height to its width by a ratio and clips its drawing to a rounded
 * outline. Ratio and radii come from the AspectImageView attributes in init, or later from setAttr
 * and setRadius. With a ratio, onMeasure forces an exact width and a height of width times ratio,
 * and stores them in realWidth and realHeight. onDraw builds the clip path from those sizes, or
 * from the measured size when no ratio is set.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.aldafen.ssm.common.R

open class NewAspectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var defaultRadius = 0
    /**
     * -1 means no ratio, and onMeasure then uses the default measuring.
     */
    private var preRatio = -1f //高/宽
    /**
     * Width asked for through setAttr; -1 or 0 means use the measured width.
     */
    private var preWidth = -1
    var realWidth = 0f
    var realHeight = 0f
    private var preRadius = 0f

    private var leftTopRadius = 0f // 左上
    private var rightTopRadius = 0f // 右上
    private var rightBottomRadius = 0f // 右下
    private var leftBottomRadius = 0f // 左下

    private val path = Path()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectImageView)
            preRatio = typedArray.getFloat(R.styleable.AspectImageView_aspectRatio, -1f)
            preRadius = typedArray.getDimensionPixelOffset(R.styleable.AspectImageView_radius, defaultRadius).toFloat()

            leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.AspectImageView_left_top_radius, defaultRadius).toFloat()
            rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.AspectImageView_right_top_radius, defaultRadius).toFloat()
            rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.AspectImageView_right_bottom_radius, defaultRadius).toFloat()
            leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.AspectImageView_left_bottom_radius, defaultRadius).toFloat()
            
            // A corner left at the default 0 takes the shared radius, so radius set to 8dp with
            // only left_top_radius given leaves the other three corners at 8dp in pixels.
            if (defaultRadius.toFloat() == leftTopRadius) leftTopRadius = preRadius
            if (defaultRadius.toFloat() == rightTopRadius) rightTopRadius = preRadius
            if (defaultRadius.toFloat() == rightBottomRadius) rightBottomRadius = preRadius
            if (defaultRadius.toFloat() == leftBottomRadius) leftBottomRadius = preRadius
            typedArray.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (preRatio == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED; here
        // it only supplies measuredWidth for the clamp below.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec))

        // A missing width, or one wider than the space, is clamped to the space; preWidth 500 in a
        // 400 px slot with ratio 1.5 measures 400 by 600.
        if (preWidth <= 0 || preWidth > measuredWidth) {
            preWidth = measuredWidth
        }

        val widthSpec = MeasureSpec.makeMeasureSpec(preWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec((preWidth * preRatio).toInt(), MeasureSpec.EXACTLY)
        realWidth = preWidth.toFloat()
        realHeight = preWidth * preRatio
        super.onMeasure(widthSpec, heightSpec)
    }

    /**
     * A radius equal to the default 0 keeps the current corners, and a ratio of -1 turns aspect
     * sizing off. FIT_XY stretches the image into the forced box, and requestLayout is needed
     * because ratio and width change the measured size.
     */
    fun setAttr(ratio: Float, width: Int = -1, radius: Float = defaultRadius.toFloat()) {
        preRatio = ratio
        preWidth = width
        if (radius != defaultRadius.toFloat()) {
            preRadius = radius
            leftTopRadius = radius
            rightTopRadius = radius
            rightBottomRadius = radius
            leftBottomRadius = radius
        }
        scaleType = ScaleType.FIT_XY
        requestLayout()
        invalidate()
    }

    /**
     * Same radius rule as setAttr, but it only redraws, since the size stays the same.
     */
    fun setRadius( radius: Float = defaultRadius.toFloat()) {
        if (radius != defaultRadius.toFloat()) {
            preRadius = radius
            leftTopRadius = radius
            rightTopRadius = radius
            rightBottomRadius = radius
            leftBottomRadius = radius
        }
        scaleType = ScaleType.FIT_XY
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Before the view has a size, nothing is clipped.
            if (measuredHeight > 0 && measuredWidth > 0) {
                // Without a ratio, onMeasure never sets these, so they follow the measured size.
                if (realWidth == 0f || preRatio == -1f) realWidth = measuredWidth.toFloat()
                if (realHeight == 0f || preRatio == -1f) realHeight = measuredHeight.toFloat()
                // Eight quadratic curves run clockwise from the top middle through each edge
                // midpoint, with the joins near the quarter points pushed 5 px outward. At 400 by
                // 400, the first curve goes from (200,0) with control (300,0) to (305,95).
                path.reset()
                path.moveTo(realWidth / 2, 0f)
                path.quadTo(realWidth - realWidth / 4, 0f, realWidth - realWidth / 4 + 5f, realHeight / 4 - 5)
                path.quadTo(realWidth, realHeight / 4, realWidth, realHeight / 2)
                path.quadTo(realWidth, realHeight - realHeight / 4, realWidth - realWidth / 4 + 5f, realHeight - realHeight / 4 + 5)
                path.quadTo(realWidth - realWidth / 4, realHeight, realWidth / 2, realHeight)
                path.quadTo(realWidth / 4, realHeight, realWidth / 4 - 5, realHeight - realHeight / 4 + 5)
                path.quadTo(0f, realHeight - realHeight / 4, 0f, realHeight / 2)
                path.quadTo(0f, realHeight / 4, realWidth / 4 - 5, realHeight / 4 - 5)
                path.quadTo(realWidth / 4, 0f, realWidth / 2, 0f)
                // The clip applies to the image that super.onDraw paints below.
                canvas.clipPath(path)
            }
        } catch (e: Throwable) {
            // A failure while clipping is only logged, and the image is then drawn unclipped.
            e.printStackTrace()
        }

        super.onDraw(canvas)
    }
}
