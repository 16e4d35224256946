/*
 * Builds two-color linear gradient backgrounds for views and makes ARGB colors from hex strings
 * with a chosen alpha. Color.parseColor throws IllegalArgumentException for a string it cannot
 * parse.
 */
package com.aldafen.ssm.common.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

object GradientUtils {

    /**
     * Maps readable direction names to GradientDrawable orientations; only six of the platform
     * orientations are offered here.
     */
    enum class GradientDirection(val orientation: GradientDrawable.Orientation) {
        TOP_TO_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
        LEFT_TO_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
        BOTTOM_TO_TOP(GradientDrawable.Orientation.BOTTOM_TOP),
        RIGHT_TO_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
        TOP_LEFT_TO_BOTTOM_RIGHT(GradientDrawable.Orientation.TL_BR),
        TOP_RIGHT_TO_BOTTOM_LEFT(GradientDrawable.Orientation.TR_BL)
    }

    fun setGradient(
        view: View,
        fromColor: Int,
        toColor: Int,
        direction: GradientDirection = GradientDirection.TOP_TO_BOTTOM
    ) {
        val gradientDrawable = GradientDrawable(direction.orientation, intArrayOf(fromColor, toColor))
        // Replaces the view's existing background. fromColor sits at the start edge of the chosen
        // direction and toColor at the end.
        view.background = gradientDrawable
    }

    /**
     * 根据颜色值（16进制）获取对应的含有透明度的颜色
     * @param colorHex: 颜色值（16进制字符串）
     * @param alpha: 透明度（0-255，0为完全透明，255为不透明）
     * @return 对应的颜色值（Int类型）
     */
    fun getColorWithAlpha(colorHex: String, alpha: Int = 255): Int {
        // 将16进制颜色转换为Int类型
        val colorInt = Color.parseColor(colorHex)
        // 返回含有透明度的颜色
        return Color.argb(alpha, Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt))
    }
}
