/*
 * Rounds chosen corners of an image inside Glide's transformation pipeline. transform paints the
 * source through a bitmap shader into a rounded-rect path whose per-corner radius is either radius
 * or zero, using the four flags. equals, hashCode and the disk cache key all cover radius and the
 * four flags, so different corner setups are cached apart. The flags default to true and are
 * changed only through setNeedCorner.
 */
package com.aldafen.ssm.module.goods.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation rounding only the corners chosen with [setNeedCorner]. */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {
    private var leftTop = true
    private var rightTop = true
    private var leftBottom = true
    private var rightBottom = true

    fun setNeedCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output has the source's size, not outWidth and outHeight, and ARGB_8888 keeps the
        // alpha needed for the transparent cut corners.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP repeats edge pixels, though the path never goes outside the bitmap.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = { on: Boolean -> if (on) radius else 0f }
        // Path takes x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. With radius 12 and only the top two flags on, this is
        // [12,12,12,12,0,0,0,0].
        val radii = floatArrayOf(r(leftTop), r(leftTop), r(rightTop), r(rightTop), r(rightBottom), r(rightBottom), r(leftBottom), r(leftBottom))
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()), radii, Path.Direction.CW)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With radius 8 and all flags on the key text is CornerTransform8.0truetruetruetrue, so
        // any change of radius or corner gives a new key.
        messageDigest.update("CornerTransform$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray())
    }

    override fun equals(other: Any?) = other is CornerTransform && other.radius == radius &&
        other.leftTop == leftTop && other.rightTop == rightTop && other.leftBottom == leftBottom && other.rightBottom == rightBottom

    /**
     * Built from the same five values as equals, so equal transforms hash alike.
     */
    override fun hashCode() = listOf(radius, leftTop, rightTop, leftBottom, rightBottom).hashCode()
}
