/*
 * Caches the screen size in pixels and converts dp and sp to pixels. Both SCREEN fields stay 0
 * until init runs.
 */
package com.aldafen.ssm.base.utils

import android.content.Context
import android.util.TypedValue
import com.aldafen.ssm.base.ktx.dp2px

object DensityUtils {
    @JvmField
    var SCREEN_WIDTH_PIXELS = 0

    @JvmField
    var SCREEN_HEIGHT_PIXELS = 0

    @JvmStatic
    fun init(context: Context) {
        val dm = context.resources.displayMetrics
        SCREEN_WIDTH_PIXELS = dm.widthPixels
        SCREEN_HEIGHT_PIXELS = dm.heightPixels
    }

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = context.dp2px(dp)

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 15sp at a scale of
     * 1.5 gives 22.5, plus 0.5 is 23.0, which truncates to 23.
     */
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics) + 0.5f).toInt()
}
