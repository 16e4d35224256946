/*
 * Builds solid-colour rectangular GradientDrawable backgrounds whose corners are rounded on all
 * four corners, only the top two, or only the bottom two. Each call creates a new drawable, so
 * changing one returned background does not affect another.
 */
package com.aldafen.ssm.module.goods.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUrils {

    /**
     * 圆角背景
     * radius：弧度控制
     * color：颜色 例如: Color.RED
     */
    fun getColorDrawableRadius(radius: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        drawable.cornerRadius = radius //设置圆角弧度
        return drawable
    }

    /**
     * 圆角背景 只有上边角才有弧度
     * radius：弧度控制
     * color：颜色 例如: Color.RED
     */
    fun getColorDrawableRadiusTop(radius: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        // cornerRadii takes four x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the first two pairs are rounded here.
        drawable.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            0f, 0f,
            0f, 0f
        )
        return drawable
    }

    /**
     * 圆角背景 只有下边角才有弧度
     * radius：弧度控制
     * color：颜色 例如: Color.RED
     */
    fun getColorDrawableRadiusBottom(radius: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        // The same pair order as above, so the last two pairs round the bottom-right and
        // bottom-left corners.
        drawable.cornerRadii = floatArrayOf(
            0f, 0f,
            0f, 0f,
            radius, radius,
            radius, radius
        )
        return drawable
    }

}
