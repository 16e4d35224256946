/*
 * Base ImageView that shapes its image with a mask drawn by subclasses through paintMaskCanvas. On
 * each size change, createMaskCanvas allocates view-sized mask and image bitmaps, lets the
 * subclass paint the mask, and pre-renders an optional foreground drawable fitted to the view.
 * While the invalidated flag is set, onDraw redraws the drawable through imageMatrix into the
 * image bitmap and keeps it only where the mask is opaque (DST_IN). It then centers the foreground
 * over it and copies the result onto the view's canvas. invalidate() and createMaskCanvas set the
 * flag, and only onDraw with a drawable present clears it.
 */
package com.aldafen.ssm.common.ui.widget.porter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import kotlin.math.min
import kotlin.math.roundToInt

abstract class PorterImageView : AppCompatImageView {

    private var drawableCanvas: Canvas? = null
    private var drawablePaint: Paint? = null
    private var drawableBitmap: Bitmap? = null

    private var maskBitmap: Bitmap? = null
    private var maskPaint: Paint? = null
    private var maskCanvas: Canvas? = null

    private var foregroundBitmap: Bitmap? = null
    private var foregroundDrawable: Drawable? = null

    /**
     * One shared mode object, used to cut the rendered drawable by the mask.
     */
    private val PORTER_DST_IN = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    /**
     * True while drawableBitmap may no longer match the drawable, mask or matrix; onDraw copies
     * the bitmap to screen only when it is false.
     */
    private var invalidated = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // Only this constructor runs setup, and the other two delegate to it, so every instance is
        // set up.
        setup(context, attrs, defStyle)
    }

    private fun setup(context: Context, attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0)
            foregroundDrawable = typedArray.getDrawable(R.styleable.ShaderImageView_siForeground)
            typedArray.recycle()
        }
        // The ImageView default FIT_CENTER becomes CENTER_CROP so the image fills the mask shape;
        // any other scale type is kept.
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    }

    override fun invalidate() {
        // Any redraw request forces the offscreen image to be rebuilt in the next onDraw.
        invalidated = true
        super.invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createMaskCanvas(w, h, oldw, oldh)
    }

    private fun createMaskCanvas(width: Int, height: Int, oldw: Int, oldh: Int) {
        val sizeChanged = width != oldw || height != oldh
        // Skips non-positive sizes, and repeated calls at an unchanged size once the canvases
        // exist.
        if (width <= 0 || height <= 0 || maskCanvas != null && !sizeChanged) return

        // Mask
        maskCanvas = Canvas()
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskCanvas!!.setBitmap(maskBitmap)
        // Reset so the subclass starts from a default paint each time the mask is repainted.
        maskPaint!!.reset()
        paintMaskCanvas(maskCanvas!!, maskPaint!!, width, height)

        // Drawable
        drawableCanvas = Canvas()
        drawableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawableCanvas!!.setBitmap(drawableBitmap)
        drawablePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Foreground, scaled to fit the view
        foregroundBitmap = foregroundDrawable?.let {
            val (drawableWidth, drawableHeight) = calculateDrawableSize(it, width, height)
            Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888).also { bmp ->
                val fgCanvas = Canvas(bmp)
                it.setBounds(0, 0, drawableWidth, drawableHeight)
                it.draw(fgCanvas)
            }
        }
        invalidated = true
    }

    abstract fun paintMaskCanvas(maskCanvas: Canvas, maskPaint: Paint, width: Int, height: Int)

    override fun onDraw(canvas: Canvas) {
        if (isInEditMode) {
            super.onDraw(canvas)
            return
        }
        // The offscreen layer gives the composite its own buffer; it is restored in finally, even
        // after an exception.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        try {
            if (invalidated) {
                drawable?.let {
                    // Cleared only when a drawable exists; with no drawable the flag stays set and
                    // nothing is copied to the canvas below.
                    invalidated = false
                    // Clears the previous frame so transparent pixels of the new image don't show
                    // old content.
                    drawableCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    val matrix = imageMatrix
                    if (matrix == null) {
                        it.draw(drawableCanvas!!)
                    } else {
                        // imageMatrix applies the scale type, such as the CENTER_CROP chosen in
                        // setup.
                        val drawableSaveCount = drawableCanvas!!.saveCount
                        drawableCanvas!!.save()
                        drawableCanvas!!.concat(matrix)
                        it.draw(drawableCanvas!!)
                        drawableCanvas!!.restoreToCount(drawableSaveCount)
                    }
                    drawablePaint!!.reset()
                    // Unfiltered so the mask, already at view size and drawn at 0,0, is applied
                    // pixel for pixel.
                    drawablePaint!!.isFilterBitmap = false
                    drawablePaint!!.xfermode = PORTER_DST_IN
                    drawableCanvas!!.drawBitmap(maskBitmap!!, 0f, 0f, drawablePaint)
                    foregroundBitmap?.let { foreground ->
                        val transformed = Matrix()
                        // Centers the fitted foreground: a 100-wide bitmap in a 201-wide view
                        // gives dx 50.5, which the rounding below moves to 51 so the bitmap lands
                        // on whole pixels.
                        val dx = (width - foreground.width) / 2f
                        val dy = (height - foreground.height) / 2f
                        transformed.postTranslate(dx, dy)

                        // Snap the translation to whole pixels
                        val values = FloatArray(9)
                        transformed.getValues(values)
                        val targetX = values[Matrix.MTRANS_X]
                        val targetY = values[Matrix.MTRANS_Y]
                        val fix = transformed.also {
                            val fixX = targetX.roundToInt() - targetX
                            val fixY = targetY.roundToInt() - targetY
                            it.postTranslate(fixX, fixY)
                        }
                        // Drawn after the mask step, so the foreground sits over the shaped image
                        // without being cut by DST_IN; it uses whatever paint state the subclass
                        // left in maskPaint.
                        drawableCanvas!!.drawBitmap(foreground, fix, maskPaint)
                    }
                }
            }
            if (!invalidated) {
                // The xfermode is cleared so the finished bitmap is drawn onto the layer normally
                // rather than with DST_IN.
                drawablePaint!!.xfermode = null
                canvas.drawBitmap(drawableBitmap!!, 0f, 0f, drawablePaint)
            }
        } catch (e: Exception) {
            // A failed draw is logged with the view id, and the frame shows nothing from this
            // step.
            L.e("exc:" + ("Exception occured while drawing $id") + ':'.toString() + e)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private fun calculateDrawableSize(drawable: Drawable, width: Int, height: Int): Pair<Int, Int> {
        val fgWidth = drawable.intrinsicWidth
        val fgHeight = drawable.intrinsicHeight
        return if (fgWidth > 0 && fgHeight > 0) {
            // Fits the foreground inside the view while keeping its aspect ratio: a 50x50 drawable
            // in a 200x100 view gets scale min(4, 2) = 2, so 100x100.
            val scale = min((width / fgWidth.toFloat()), height / fgHeight.toFloat())
            (fgWidth * scale).toInt() to (fgHeight * scale).toInt()
        } else {
            // Drawables with no intrinsic size report a non-positive value and fill the whole
            // view.
            width to height
        }
    }
}
