/*
 * Draws a text view that can take its height from its width by a ratio, and that outlines or fills
 * the union of two rounded rectangles: one inset from the sides and one inset from the top and
 * bottom. All settings come from XML attributes read in init. onMeasure fixes the size when a
 * ratio is set and stores realWidth and realHeight. onDraw builds both rectangles from those
 * sizes, paints them in the stroke color, then clips the canvas so that text drawn afterwards by
 * the superclass stays inside the shape.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.aldafen.ssm.common.R

open class AspectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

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
     * 左右边距
     */
    private var leftRightMargin = 0f
    private var leftRightRadius = 0f

    /**
     * 上下边距
     */
    private var topBottomMargin = 0f
    private var topBottomRadius = 0f

    /**
     * 最终绘制的宽度
     */
    var realWidth = 0f

    /**
     * 最终绘制的高度
     */
    var realHeight = 0f

    /**
     * 画笔风格
     */
    private var paintStyle = 1

    /**
     * 边框颜色
     */
    private var strokeColor = -1

    private val pathOut = Path()
    private val pathIn = Path()

    init {

        attrs?.also {
            // The software layer is set only when attributes are present.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectTextView)

            preRatio = typedArray.getFloat(R.styleable.AspectTextView_tvAspectRatio, -1f)

            // 1 draws the shape as a stroked outline; any other value fills it.
            paintStyle = typedArray.getInt(R.styleable.AspectTextView_paint_style, 1)

            strokeColor = typedArray.getColor(R.styleable.AspectTextView_stroke_color, Color.parseColor("#384594"))

            preRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectTextView_tvRadius, defaultRadius
                )
                    .toFloat()

            // Margins and radii fall back to defaultRadius, 0, when absent; the left-right pair
            // shapes the side-inset rectangle and the top-bottom pair the other one.
            leftRightMargin =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectTextView_left_right_margin, defaultRadius
                )
                    .toFloat()

            leftRightRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectTextView_left_right_radius, defaultRadius
                )
                    .toFloat()

            topBottomMargin =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectTextView_top_bottom_margin, defaultRadius
                )
                    .toFloat()

            topBottomRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.AspectTextView_top_bottom_radius, defaultRadius
                )
                    .toFloat()

            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Exactly -1 means no ratio, and the superclass measures as usual.
        this.preRatio.takeIf { it != -1f } ?: kotlin.run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return
        }

        val measureWidth = View.getDefaultSize(0, widthMeasureSpec)
        val measureHeight = View.getDefaultSize(0, heightMeasureSpec)

        setMeasuredDimension(measureWidth, measureHeight)

        // preWidth starts at -1 and changes only here, so it takes the first measured width and
        // afterwards only shrinks, when a later pass offers less width.
        if (preWidth <= 0 || preWidth > measuredWidth) {
            preWidth = measuredWidth
        }

        val measureWidthSpec = View.MeasureSpec.makeMeasureSpec(preWidth, View.MeasureSpec.EXACTLY)

        // Example: 600px offered with ratio 0.25 gives an exact 600 by 150 size.
        val measureHeightSpec = View.MeasureSpec.makeMeasureSpec(
            (preWidth * preRatio).toInt(),
            View.MeasureSpec.EXACTLY
        )

        realWidth = preWidth.toFloat()
        realHeight = preRatio * realWidth

        super.onMeasure(measureWidthSpec, measureHeightSpec)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            if (measuredHeight > 0 && measuredWidth > 0) {
                // Without a ratio, or before measuring has stored sizes, the shape follows the
                // measured size.
                if (this.realWidth == 0F || preRatio == -1f) {
                    this.realWidth = measuredWidth.toFloat()
                }

                if (this.realHeight == 0F || preRatio == -1f) {
                    this.realHeight = measuredHeight.toFloat()
                }

                pathOut.reset()
                pathIn.reset()

                // The draw filter adds antialiasing and bitmap filtering to everything drawn later
                // on this canvas, including the text from super.onDraw.
                val pfd : PaintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                canvas.drawFilter = pfd

                // 左右
                val rectF = RectF(
                    0f + leftRightMargin,
                    2f,
                    this.realWidth - leftRightMargin,
                    this.realHeight - 2f - 2f
                )

                // The horizontal rectangle is inset by leftRightMargin on each side, 2px at the
                // top and 4px at the bottom; with a 4px stroke centred on the edge, the 2px inset
                // keeps the stroke inside the top edge. Example: 300x100 with margin 10 gives
                // (10,2) to (290,96).
                val radii1 = floatArrayOf(
                    leftRightRadius, leftRightRadius,         // top left radius in px
                    leftRightRadius, leftRightRadius,         // top right radius in px
                    leftRightRadius, leftRightRadius,         // bottom right radius in px
                    leftRightRadius, leftRightRadius          // bottom left radius in px
                )

                // 上下
                val rectF1 = RectF(
                    2f,
                    topBottomMargin,
                    this.realWidth - 2f,
                    this.realHeight - topBottomMargin - 2f
                )

                // Inset 2px left and right, topBottomMargin at the top, and the margin plus 2px at
                // the bottom.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.isAntiAlias = true
                paint.style = if (paintStyle == 1) Paint.Style.STROKE else Paint.Style.FILL
                paint.color = strokeColor
                paint.strokeWidth = 4f

                pathOut.addRoundRect(rectF, radii1, Path.Direction.CW)

                val radii2 = floatArrayOf(
                    topBottomRadius, topBottomRadius,         // top left radius in px
                    topBottomRadius, topBottomRadius,         // top right radius in px
                    topBottomRadius, topBottomRadius,         // bottom right radius in px
                    topBottomRadius, topBottomRadius          // bottom left radius in px
                )

                pathIn.addRoundRect(rectF1, radii2, Path.Direction.CW)

                val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
                paint1.isAntiAlias = true
                paint1.style = if (paintStyle == 1) Paint.Style.STROKE else Paint.Style.FILL
                paint1.color = strokeColor
                paint1.strokeWidth = 4f

                // After these two unions, both paths hold the union of the two rectangles.
                pathOut.op(pathIn, Path.Op.UNION)

                pathIn.op(pathOut, Path.Op.UNION)

                // The shape is painted before super.onDraw, so the text lies on top; with FILL it
                // acts as the text background.
                canvas.drawPath(pathOut, paint)
                canvas.drawPath(pathIn, paint1)

                // Both clips use the union shape, so the text drawn next is limited to it.
                canvas.clipPath(pathIn)
                canvas.clipPath(pathOut)

            }
        } catch (e: Throwable) {
            // A failure while building or painting the shape is logged, and the text is still
            // drawn.
            e.printStackTrace()
        }

        super.onDraw(canvas);
    }
}
