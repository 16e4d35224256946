/*
 * Shows the ImageView's drawable cut by a mask bitmap with a chosen Porter-Duff mode, then paints
 * an optional foreground bitmap over the whole view. The masked image is rendered once into
 * cachedResultBitmap at view size and reused on later draws. onDraw rebuilds it when the
 * mask/drawable/mode hash, the view size or the drawableDirty flag changes. invalidateDrawable
 * sets that flag for the view's own drawable, and onSizeChanged and the foreground setters drop
 * the cache through clearCache. Without a usable mask or drawable the view draws like a plain
 * ImageView.
 */
package com.aldafen.ssm.common.ui.widget.porter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import com.aldafen.ssm.base.ktx.safeRecycle
import com.aldafen.ssm.common.R

class PorterDuffImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Decoded or caller-supplied mask; onDraw skips masking while it is null or recycled.
     */
    private var maskBitmap: Bitmap? = null
    private var foregroundBitmap: Bitmap? = null
    /**
     * DST_IN keeps the image only where the mask has opaque pixels.
     */
    private var porterDuffMode: PorterDuff.Mode = PorterDuff.Mode.DST_IN
    private var cachedResultBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Key values of the last rebuild, compared in onDraw to decide whether cachedResultBitmap is
     * stale.
     */
    private var lastMaskHash: Int = 0
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var lastSrcHash: Int = 0
    /**
     * Set when the view's own drawable asks to be redrawn, such as a new animation frame from the
     * same object, which the hash alone would not notice.
     */
    private var drawableDirty = false

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.PorterDuffImageView)
            ta.getResourceId(R.styleable.PorterDuffImageView_maskSrc, 0).also { maskId ->
                if (maskId != 0) setMaskResource(maskId)
            }
            ta.getResourceId(R.styleable.PorterDuffImageView_foregroundSrc, 0).also { fgId ->
                if (fgId != 0) setForegroundResource(fgId)
            }
            // The attribute index maps to a mode: 3 gives SRC_OUT, and any value outside 0..5
            // falls back to DST_IN.
            ta.getInt(R.styleable.PorterDuffImageView_porterDuffMode, 0).also { modeIdx ->
                porterDuffMode = when (modeIdx) {
                    0 -> PorterDuff.Mode.DST_IN
                    1 -> PorterDuff.Mode.SRC_IN
                    2 -> PorterDuff.Mode.DST_OUT
                    3 -> PorterDuff.Mode.SRC_OUT
                    4 -> PorterDuff.Mode.SRC_ATOP
                    5 -> PorterDuff.Mode.DST_ATOP
                    else -> PorterDuff.Mode.DST_IN
                }
            }
            ta.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a real size change drops the cache; the next onDraw rebuilds it at the new size.
        if (w != oldw || h != oldh) {
            clearCache()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val mask = maskBitmap
        if (mask == null || mask.isRecycled || drawable == null) {
            super.onDraw(canvas)
            return
        }

        val currentHash = calculateHash(drawable, mask)
        // Rebuild only when something in the output could differ; otherwise the same bitmap is
        // drawn again.
        if (cachedResultBitmap == null || lastMaskHash != currentHash ||
            width != lastWidth || height != lastHeight || drawableDirty
        ) {

            // regenerate
            generateCachedBitmap(drawable, mask)
            // Cleared after the rebuild: its own setBounds calls invalidate the drawable too.
            drawableDirty = false
            lastMaskHash = currentHash
            lastWidth = width
            lastHeight = height
        }

        // Draw cached result
        cachedResultBitmap?.let {
            // If the rebuild left no cache (zero size or a failed allocation), the plain ImageView
            // drawing is used instead, and the foreground is still drawn over either.
            canvas.drawBitmap(it, 0f, 0f, paint)
        } ?: super.onDraw(canvas)

        drawForeground(canvas)
    }

    override fun invalidateDrawable(dr: Drawable) {
        // Other drawables, such as a background, leave the cache alone.
        if (dr === drawable) drawableDirty = true
        super.invalidateDrawable(dr)
    }

    fun setMaskResource(resId: Int) {
        try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            // ARGB_8888 keeps the mask's alpha channel, which the Porter-Duff modes act on; an
            // exception is logged and leaves the old mask in place.
            maskBitmap = BitmapFactory.decodeResource(resources, resId, options)
            invalidate()
        } catch (e: Exception) {
            Log.e("PorterDuffImageView", "Failed to decode mask resource", e)
        }
    }

    private fun generateCachedBitmap(drawable: Drawable, mask: Bitmap) {
        // Nothing is built before layout, and any old cache is kept.
        if (width <= 0 || height <= 0) return

        try {
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)

            // Draw source
            val oldBounds = drawable.copyBounds()
            // The drawable is stretched to the full view here, without the ImageView's scale type
            // or matrix; its bounds are put back afterwards so normal ImageView drawing is not
            // disturbed.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            drawable.bounds = oldBounds

            // Apply mask
            val maskPaint = Paint().apply {
                xfermode = PorterDuffXfermode(porterDuffMode)
            }
            // The whole mask is scaled to the view, so a 50x50 mask on a 200x100 view is stretched
            // 4x across and 2x down.
            canvas.drawBitmap(mask, Rect(0, 0, mask.width, mask.height), Rect(0, 0, width, height), maskPaint)

            // Recycle the previous result
            cachedResultBitmap.safeRecycle()
            // The previous cache is recycled only once a new one is ready.
            cachedResultBitmap = result
        } catch (e: Exception) {
            e.printStackTrace()
            cachedResultBitmap = null
        }
    }

    /**
     * Combines the three objects' hash codes with the 31-multiplier scheme, so swapping the mask,
     * the drawable or the mode changes the key; content changes inside the same drawable are
     * caught by drawableDirty instead.
     */
    private fun calculateHash(drawable: Drawable, mask: Bitmap): Int {
        var result = mask.hashCode()
        result = 31 * result + drawable.hashCode()
        result = 31 * result + porterDuffMode.hashCode()
        return result
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        invalidate()
    }

    fun setPorterDuffMode(mode: PorterDuff.Mode) {
        porterDuffMode = mode
        invalidate()
    }

    fun setForegroundResource(resId: Int) {
        if (resId == 0) {
            foregroundBitmap = null
            clearCache()
            invalidate()
            return
        }

        try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val newFg = BitmapFactory.decodeResource(resources, resId, options)

            // The old foreground is recycled only once decoding returns; an exception before that
            // leaves it untouched.
            foregroundBitmap.safeRecycle()
            foregroundBitmap = newFg

            clearCache() // Always clear cache after recycling old bitmap
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setForegroundBitmap(bitmap: Bitmap) {
        // A different bitmap replaces and recycles the current one, while passing the same bitmap
        // again keeps it alive.
        if (foregroundBitmap !== bitmap) foregroundBitmap?.recycle()
        foregroundBitmap = bitmap
        clearCache()
        invalidate()
    }

    private fun drawForeground(canvas: Canvas) {
        foregroundBitmap?.let { bmp ->
            if (width > 0 && height > 0) {
                // The foreground is stretched over the whole view and drawn after the masked
                // image, so the mask does not clip it.
                canvas.drawBitmap(
                    bmp,
                    Rect(0, 0, bmp.width, bmp.height),
                    Rect(0, 0, width, height),
                    paint
                )
            }
        }
    }

    fun clearMask() {
        maskBitmap = null
        invalidate()
    }

    fun clearForeground() {
        foregroundBitmap = null
        invalidate()
    }

    fun clearCache() {
        // Recycles the cached bitmap unless it already was, then drops the reference so the next
        // onDraw rebuilds it.
        if (cachedResultBitmap?.isRecycled == false) {
            cachedResultBitmap?.recycle()
        }
        cachedResultBitmap = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
