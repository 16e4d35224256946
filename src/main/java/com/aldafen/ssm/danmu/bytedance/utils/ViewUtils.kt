/*
 * View visibility shortcuts and dp-to-pixel conversion using the system display density.
 */
package com.aldafen.ssm.danmu.bytedance.utils

import android.content.res.Resources
import android.view.View

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.
 */
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
