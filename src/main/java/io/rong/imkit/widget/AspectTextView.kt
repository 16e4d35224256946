/*
 * Draws a rounded outline around a TextView's text and clips the text to it, and optionally forces
 * the height to be a fixed multiple of the width. The constructor reads the ratio, the paint
 * style, the colour, the margins and the radii from XML attributes. When a ratio is set, onMeasure
 * fixes the size and stores it in realWidth and realHeight, and onDraw builds its shapes from
 * those values. Otherwise onDraw uses the measured size. onDraw unites two rounded rectangles,
 * strokes or fills that union, and then clips the canvas to it before the text is drawn.
 */
package io.rong.imkit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import io.rong.imkit.R

open class AspectTextView : AppCompatTextView {
    /**
     * These are the width and height the outline is built from. onMeasure sets them only when a
     * ratio is given, and onDraw replaces them with the measured size when there is no ratio or a
     * value is still 0.
     */
    var realWidth = 0f
    var realHeight = 0f
    /**
     * The value -1 means no ratio is applied. Any other value sets the height to the width times
     * this number.
     */
    private var preRatio = -1f
    /**
     * Only onMeasure writes this field. The first ratio measure sets it to the measured width, and
     * later it only shrinks, when the measured width falls below it.
     */
    private var preWidth = -1
    private var preRadius = defaultRadius.toFloat()
    private var leftRightMargin = defaultRadius.toFloat()
    private var leftRightRadius = defaultRadius.toFloat()
    private var topBottomMargin = defaultRadius.toFloat()
    private var topBottomRadius = defaultRadius.toFloat()
    /**
     * A value of 1 strokes the outline. Any other value fills it.
     */
    private var paintStyle = 1
    private var strokeColor = Color.WHITE
    private val pathOut = Path()
    private val pathIn = Path()

    /**
     * The single-argument constructor passes null attributes. In that case no attributes are read
     * and no software layer is set, so every margin and radius stays 0, the style is stroke and
     * the colour is white.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?,
        defStyleAttr: Int = android.R.attr.textViewStyle) : super(
        context, attrs, defStyleAttr) {
        if (attrs != null) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            val array = context.obtainStyledAttributes(attrs, R.styleable.RcAspectTextView)
            preRatio = array.getFloat(R.styleable.RcAspectTextView_RcAspectRatio, -1f)
            paintStyle = array.getInt(R.styleable.RcAspectTextView_rc_paint_style, 1)
            strokeColor = array.getColor(R.styleable.RcAspectTextView_rc_stroke_color,
                Color.parseColor("#384594"))
            preRadius = array.getDimensionPixelOffset(R.styleable.RcAspectTextView_RcRadius,
                defaultRadius).toFloat()
            leftRightMargin = array.getDimensionPixelOffset(
                R.styleable.RcAspectTextView_rc_left_right_margin, defaultRadius).toFloat()
            leftRightRadius = array.getDimensionPixelOffset(
                R.styleable.RcAspectTextView_rc_left_right_radius, defaultRadius).toFloat()
            topBottomMargin = array.getDimensionPixelOffset(
                R.styleable.RcAspectTextView_rc_top_bottom_margin, defaultRadius).toFloat()
            topBottomRadius = array.getDimensionPixelOffset(
                R.styleable.RcAspectTextView_rc_top_bottom_radius, defaultRadius).toFloat()
            array.recycle()
        }
    }

    constructor(context: Context) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a ratio, the view measures like a normal TextView.
        if (preRatio == -1f) {
            // 不根据X,Y轴比例缩放
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For AT_MOST and EXACTLY specs, getDefaultSize returns the spec size. For UNSPECIFIED it
        // returns 0, which makes both the width and the height 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)) // 获取宽-测量规则的模式和大小
        if (preWidth <= 0 || preWidth > measuredWidth) {
            preWidth = measuredWidth
        }
        // For example, a 300px width with a ratio of 0.5 gives an exact size of 300 by 150. toInt
        // truncates the height, while realHeight keeps the fraction.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(preWidth, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((preWidth * preRatio).toInt(),
            MeasureSpec.EXACTLY)
        val tempRealWidth = preWidth.toFloat()
        realWidth = tempRealWidth
        val tempRealHeight = preWidth * preRatio
        realHeight = tempRealHeight
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Without a ratio, realWidth and realHeight are never set in onMeasure, so they take
            // the measured size on every draw.
            if (measuredHeight > 0 && measuredWidth > 0) {
                if (realWidth == 0f || preRatio == -1f) {
                    realWidth = measuredWidth.toFloat()
                }
                if (realHeight == 0f || preRatio == -1f) {
                    realHeight = measuredHeight.toFloat()
                }
                pathOut.reset()
                pathIn.reset()
                canvas.drawFilter = PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                // The 4px stroke is centred on the path, so a top edge at 2 puts the stroke's
                // outer edge at 0. For example, a 200 by 100 view with a left/right margin of 10
                // gives the rectangle (10, 2, 190, 96).
                val rectOut = RectF(0F + leftRightMargin, 2F, realWidth - leftRightMargin,
                    realHeight - 2F - 2F)
                val radiusOut = floatArrayOf(leftRightRadius,
                    leftRightRadius,
                    leftRightRadius,
                    leftRightRadius,
                    leftRightRadius,
                    leftRightRadius,
                    leftRightRadius,
                    leftRightRadius)
                // The second rectangle is inset vertically by topBottomMargin and horizontally by
                // only 2px, so the union covers the full width in its middle band and the full
                // height in its centre columns.
                val rectIn = RectF(2F, topBottomMargin, realWidth - 2F,
                    realHeight - topBottomMargin - 2F)

                val paintIn = Paint(Paint.ANTI_ALIAS_FLAG)
                paintIn.isAntiAlias = true
                paintIn.style =
                    if (paintStyle == 1) Paint.Style.STROKE else Paint.Style.FILL
                paintIn.color = strokeColor
                paintIn.strokeWidth = 4f
                pathOut.addRoundRect(rectOut, radiusOut, Path.Direction.CW)
                val radiusIn = floatArrayOf(topBottomRadius,
                    topBottomRadius,
                    topBottomRadius,
                    topBottomRadius,
                    topBottomRadius,
                    topBottomRadius,
                    topBottomRadius,
                    topBottomRadius)
                pathIn.addRoundRect(rectIn, radiusIn, Path.Direction.CW)


                val paintOut = Paint(Paint.ANTI_ALIAS_FLAG)
                paintOut.isAntiAlias = true
                paintOut.style =
                    if (paintStyle == 1) Paint.Style.STROKE else Paint.Style.FILL
                paintOut.color = strokeColor
                paintOut.strokeWidth = 4f
                // 两个圆角框合并后绘制，并按合并后的轮廓裁剪
                pathOut.op(pathIn, Path.Op.UNION)
                pathIn.op(pathOut, Path.Op.UNION)
                canvas.drawPath(pathOut, paintIn)
                canvas.drawPath(pathIn, paintOut)
                // The clip is applied before super.onDraw, so the text drawn afterwards is
                // confined to the union.
                canvas.clipPath(pathIn)
                canvas.clipPath(pathOut)
            }
        } catch (throwable: Throwable) {
            // Any failure while building or drawing the paths is printed and ignored, and the text
            // is still drawn below.
            throwable.printStackTrace()
        }
        super.onDraw(canvas)
    }

    companion object {
        /**
         * This default is 0 for every margin and radius when the attribute is absent.
         */
        private const val defaultRadius = 0
    }
}
