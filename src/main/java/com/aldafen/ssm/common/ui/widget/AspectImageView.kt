/*
 * Draws an image view whose height can follow its width by a ratio and whose four corners can be
 * rounded separately. The ratio and radii come from XML attributes in init, or later from setAttr
 * and setRadius. onMeasure turns a ratio into exact width and height specs and records realWidth
 * and realHeight. onDraw builds a rounded outline from those sizes and clips the canvas to it
 * before the image is drawn. A ratio of -1 means no ratio: measuring is left to the superclass and
 * the outline follows the measured size.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.aldafen.ssm.common.R

open class AspectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 宽高比例
     */
    private var preRatio = -1f

    /**
     * 外界设置的宽度
     */
    private var preWidth = -1

    /**
     * 默认圆角半径
     */
    private var defaultRadius = 0

    /**
     * 公用圆角半径
     */
    private var preRadius = 0f

    /**
     * 左上圆角半径
     */
    private var leftTopRadius = 0f

    /**
     * 右上圆角半径
     */
    private var rightTopRadius = 0f

    /**
     * 右下圆角半径
     */
    private var rightBottomRadius = 0f

    /**
     * 左下圆角半径
     */
    private var leftBottomRadius = 0f

    /**
     * 最终绘制的宽度
     */
    var realWidth = 0f

    /**
     * 最终绘制的高度
     */
    var realHeight = 0f

    /**
     * Reused outline, reset and rebuilt on each draw so onDraw allocates no path.
     */
    private val path = Path()

    init {

        // Without attributes, as when the view is created in code, every radius stays 0 and
        // preRatio stays -1 until setAttr or setRadius is called.
        attrs?.also {

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectImageView)
            // The ratio is height over width, since onMeasure multiplies the width by it; -1 when
            // the attribute is absent.
            preRatio = typedArray.getFloat(R.styleable.AspectImageView_aspectRatio, -1f)
            preRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectImageView_radius,
                    defaultRadius
                )
                    .toFloat()
            leftTopRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectImageView_left_top_radius,
                    defaultRadius
                )
                    .toFloat()
            rightTopRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectImageView_right_top_radius,
                    defaultRadius
                )
                    .toFloat()
            rightBottomRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectImageView_right_bottom_radius,
                    defaultRadius
                )
                    .toFloat()
            leftBottomRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectImageView_left_bottom_radius,
                    defaultRadius
                )
                    .toFloat()

            // Because defaultRadius is 0, a corner whose attribute is missing or 0 takes the
            // shared radius; e.g. radius 8px with only right_top_radius 4px gives corners 8, 4, 8,
            // 8. So a corner cannot be set to 0 on its own while a shared radius is set.
            if (defaultRadius.toFloat() == leftTopRadius) {
                leftTopRadius = preRadius
            }
            if (defaultRadius.toFloat() == rightTopRadius) {
                rightTopRadius = preRadius
            }
            if (defaultRadius.toFloat() == rightBottomRadius) {
                rightBottomRadius = preRadius
            }
            if (defaultRadius.toFloat() == leftBottomRadius) {
                leftBottomRadius = preRadius
            }

            // Must come after the last read from the TypedArray.
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Any value other than exactly -1, including 0 or a negative number, takes the ratio path
        // below.
        this.preRatio.takeIf { it != -1f } ?: kotlin.run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }


        // getDefaultSize with a minimum of 0 gives the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        val measureWidth = View.getDefaultSize(0, widthMeasureSpec)
        val measureHeight = View.getDefaultSize(0, heightMeasureSpec)

        setMeasuredDimension(measureWidth, measureHeight)

        // A width from setAttr is kept only when it is positive and no wider than the space
        // offered; otherwise the full measured width is used and stored back into preWidth for
        // later passes.
        if (preWidth <= 0 || preWidth > measuredWidth) {
            preWidth = measuredWidth
        }

        val measureWidthSpec = View.MeasureSpec.makeMeasureSpec(preWidth, View.MeasureSpec.EXACTLY)

        // Example: 1080px offered, preWidth -1 and ratio 0.5 give preWidth 1080 and an exact
        // height of 540; toInt truncates any fraction.
        val measureHeightSpec = View.MeasureSpec.makeMeasureSpec(
            (preWidth * preRatio).toInt(),
            View.MeasureSpec.EXACTLY
        )

        realWidth = preWidth.toFloat()
        // realHeight keeps the unrounded float, so it can exceed the measured height by less than
        // a pixel.
        realHeight = preRatio * realWidth

        super.onMeasure(measureWidthSpec, measureHeightSpec)
    }

    /**
     * A radius equal to defaultRadius (0) leaves the current corner radii as they are, so this
     * call cannot clear them. requestLayout re-measures for the new ratio and width, and
     * invalidate redraws the outline.
     */
    fun setAttr(ratio: Float, width: Int = -1, radius: Float = defaultRadius.toFloat()) {
        preRatio = ratio
        preWidth = width

        if (radius != defaultRadius.toFloat()) {
            preRadius = radius

            leftTopRadius = preRadius
            rightTopRadius = preRadius
            rightBottomRadius = preRadius
            leftBottomRadius = preRadius
        }

        // FIT_XY stretches the drawable to the exact box so that it fills the clipped outline.
        scaleType = ScaleType.FIT_XY
        requestLayout()
        invalidate()
    }

    /**
     * Follows the same radius rule as setAttr, but only redraws, since the size does not change.
     */
    fun setRadius(radius: Float = defaultRadius.toFloat()) {

        if (radius != defaultRadius.toFloat()) {
            preRadius = radius

            leftTopRadius = preRadius
            rightTopRadius = preRadius
            rightBottomRadius = preRadius
            leftBottomRadius = preRadius
        }

        scaleType = ScaleType.FIT_XY
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        try {
            // Skipped until measured. Without a ratio, or while realWidth or realHeight is still
            // zero, the outline takes the current measured size.
            if (measuredHeight > 0 && measuredWidth > 0) {
                // With a ratio set, the sizes from onMeasure are kept.
                if (this.realWidth == 0F || preRatio == -1f) {
                    this.realWidth = measuredWidth.toFloat()
                }
                if (this.realHeight == 0F || preRatio == -1f) {
                    this.realHeight = measuredHeight.toFloat()
                }

                path.reset()
                // The outline runs clockwise from the end of the top-left corner. Each corner is
                // two quadratic curves meeting at the point inset by half the radius on both axes;
                // e.g. r=20 at the top right goes from (w-20,0) through control (w-10,0) to
                // (w-10,10), then through (w,10) to (w,20).
                path.moveTo(leftTopRadius, 0F)
                path.lineTo(this.realWidth - rightTopRadius, 0F)
                path.quadTo(this.realWidth - rightTopRadius / 2f, 0F, this.realWidth - rightTopRadius / 2f, rightTopRadius / 2f)

                path.quadTo(this.realWidth, rightTopRadius / 2f, this.realWidth, rightTopRadius)
                path.lineTo(this.realWidth, this.realHeight - rightBottomRadius)
                path.quadTo(
                    this.realWidth,
                    this.realHeight - rightBottomRadius / 2f,
                    this.realWidth - rightBottomRadius / 2f,
                    this.realHeight - rightBottomRadius / 2f
                )

                path.quadTo(
                    this.realWidth - rightBottomRadius / 2f,
                    this.realHeight,
                    this.realWidth - rightBottomRadius,
                    this.realHeight
                )
                // The bottom edge runs leftward to the bottom-left corner.
                path.lineTo(leftBottomRadius, this.realHeight)
                path.quadTo(
                    leftBottomRadius / 2f,
                    this.realHeight,
                    leftBottomRadius / 2f,
                    this.realHeight - leftBottomRadius / 2f
                )

                path.quadTo(
                    0f,
                    this.realHeight - leftBottomRadius / 2f,
                    0f,
                    this.realHeight - leftBottomRadius
                )

                // The left edge rises to the top-left corner, whose second curve ends at the
                // starting point.
                path.lineTo(0F, leftTopRadius)


                path.quadTo(0F, leftTopRadius / 2f, leftTopRadius / 2f, leftTopRadius / 2f)
                path.quadTo(leftTopRadius / 2f, 0F, leftTopRadius, 0F)
                // Clipping before super.onDraw confines the image to the outline; a corner radius
                // of 0 leaves that corner square.
                canvas.clipPath(path)

            }
        } catch (e: Throwable) {
            // A failure while building the outline is logged, and the image is still drawn,
            // unclipped if clipPath was not reached.
            e.printStackTrace()
        }

        super.onDraw(canvas)
    }
}
