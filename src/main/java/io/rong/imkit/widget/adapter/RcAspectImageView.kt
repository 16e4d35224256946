/*
 * Clips an ImageView to a rounded rectangle whose four corner radii can differ, and optionally
 * forces the height to be a fixed multiple of the width. The radii and the ratio come from XML
 * attributes in the constructor or from setAttr, which then measures and draws again. When a ratio
 * is set, onMeasure fixes an exact size and records it in realWidth and realHeight. onDraw traces
 * the outline clockwise from those values and clips the canvas to it before the image is drawn.
 */
package io.rong.imkit.widget.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import io.rong.imkit.R

open class RcAspectImageView : AppCompatImageView {
    var realWidth = 0f
    var realHeight = 0f
    /**
     * The value -1 means the view measures normally. Any other value makes the height the width
     * times this number.
     */
    private var preRatio = -1f
    /**
     * Any value of 0 or less makes onMeasure take the measured width. A positive value above the
     * measured width is lowered to it.
     */
    private var preWidth = -1
    private var preRadius = defaultRadius.toFloat()
    private var leftTopRadius = defaultRadius.toFloat()
    private var rightTopRadius = defaultRadius.toFloat()
    private var rightBottomRadius = defaultRadius.toFloat()
    private var leftBottomRadius = defaultRadius.toFloat()
    private val path = Path()

    /**
     * A corner radius that reads as 0, whether absent or set explicitly to 0, falls back to
     * rc_radius.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RcAspectImageView)
            preRatio = array.getFloat(R.styleable.RcAspectImageView_rc_aspectRatio, -1f)
            preRadius = array.getDimensionPixelOffset(R.styleable.RcAspectImageView_rc_radius,
                defaultRadius).toFloat()
            leftTopRadius = array.getDimensionPixelOffset(
                R.styleable.RcAspectImageView_rc_left_top_radius, defaultRadius).toFloat()
            rightTopRadius = array.getDimensionPixelOffset(
                R.styleable.RcAspectImageView_rc_right_top_radius, defaultRadius).toFloat()
            rightBottomRadius = array.getDimensionPixelOffset(
                R.styleable.RcAspectImageView_rc_right_bottom_radius, defaultRadius).toFloat()
            leftBottomRadius = array.getDimensionPixelOffset(
                R.styleable.RcAspectImageView_rc_left_bottom_radius, defaultRadius).toFloat()
            // For example, with rc_radius set to 8px and rc_left_top_radius absent, the left-top
            // corner is 8. If rc_left_top_radius is set to 4, the corner is 4.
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
            array.recycle()
        }
    }

    /**
     * This constructor passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (preRatio == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For AT_MOST and EXACTLY specs, the measured size is the spec size. For UNSPECIFIED it is
        // 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)) // 获取宽-测量规则的模式和大小
        // For example, setAttr(1.5f, 200) in a 300px-wide exact spec measures 200 by 300. Passing
        // a width of 400 instead is lowered to 300, giving 300 by 450.
        if (preWidth <= 0 || preWidth > measuredWidth) {
            preWidth = measuredWidth
        }
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(preWidth, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((preWidth * preRatio).toInt(),
            MeasureSpec.EXACTLY)
        val tempRealWidth = preWidth.toFloat()
        realWidth = tempRealWidth
        val tempRealHeight = preWidth * preRatio
        realHeight = tempRealHeight
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * @param ratio 根据X,Y轴比例缩放  如果比例为-1  就使用imageView本身的缩放比例  否则使用你指定的缩放比例
     * @param width 根据X轴大小设置ImageView宽度
     */
    fun setAttr(ratio: Float, width: Int = -1, radius: Float = defaultRadius.toFloat()) {
        // Ratio and width are read in onMeasure, so requestLayout() below measures again;
        // invalidate() redraws.
        preRatio = ratio
        // The default width of -1 lets onMeasure take the measured width.
        preWidth = width
        // A radius of 0 keeps the current corners. Any other value replaces preRadius and all four
        // corners, so per-corner values set earlier are lost.
        if (radius != defaultRadius.toFloat()) {
            val tempPreRadius = radius
            preRadius = tempPreRadius
            val tempLeftTopRadius = radius
            leftTopRadius = tempLeftTopRadius
            val tempRightTopRadius = radius
            rightTopRadius = tempRightTopRadius
            val tempRightBottomRadius = radius
            rightBottomRadius = tempRightBottomRadius
            leftBottomRadius = tempRightBottomRadius
        }
        // FIT_XY stretches the drawable to fill the ratio-sized box without keeping its own
        // proportions.
        scaleType = ImageView.ScaleType.FIT_XY
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            if (measuredHeight > 0 && measuredWidth > 0) {
                // Without a ratio, or before onMeasure has run, the outline uses the measured size
                // on every draw.
                if (realWidth == 0f || preRatio == -1f) {
                    realWidth = measuredWidth.toFloat()
                }
                if (realHeight == 0f || preRatio == -1f) {
                    realHeight = measuredHeight.toFloat()
                }
                // The outline starts where the left-top curve ends and runs clockwise. Each corner
                // is two quadratic segments meeting at a point half a radius in from both edges.
                path.reset()
                path.moveTo(leftTopRadius, 0F)
                path.lineTo(realWidth - rightTopRadius, 0F)
                // For example, with a width of 100 and a right-top radius of 20, the path runs to
                // (80, 0), curves to (90, 10) and ends at (100, 20).
                path.quadTo(realWidth - rightTopRadius / 2,
                    0F,
                    realWidth - rightTopRadius / 2,
                    rightTopRadius / 2)
                path.quadTo(realWidth,
                    rightTopRadius / 2,
                    realWidth,
                    rightTopRadius)
                path.lineTo(realWidth, realHeight - rightBottomRadius)
                path.quadTo(realWidth,
                    realHeight - rightBottomRadius / 2,
                    realWidth - rightBottomRadius / 2,
                    realHeight - rightBottomRadius / 2)
                path.quadTo(realWidth - rightBottomRadius / 2,
                    realHeight,
                    realWidth - rightBottomRadius,
                    realHeight)
                path.lineTo(leftBottomRadius, realHeight)
                path.quadTo(leftBottomRadius / 2,
                    realHeight,
                    leftBottomRadius / 2,
                    realHeight - leftBottomRadius / 2)
                path.quadTo(0F,
                    realHeight - leftBottomRadius / 2,
                    0F,
                    realHeight - leftBottomRadius)
                // A radius of 0 collapses each curve to a point, leaving a sharp corner.
                path.lineTo(0F, leftTopRadius)
                path.quadTo(0F, leftTopRadius / 2, leftTopRadius / 2, leftTopRadius / 2)
                path.quadTo(leftTopRadius / 2, 0F, leftTopRadius, 0F)
                // The clip comes before super.onDraw, so the image drawn afterwards is confined to
                // the rounded outline.
                canvas.clipPath(path)
            }
        } catch (throwable: Throwable) {
            // Any failure while building the path is printed and ignored, and the image is still
            // drawn below.
            throwable.printStackTrace()
        }
        super.onDraw(canvas)
    }

    companion object {
        private const val defaultRadius = 0
    }
}
