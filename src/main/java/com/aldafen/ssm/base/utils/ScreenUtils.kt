/*
 * Returns the pixel width and height from the context's resource display metrics.
 */
package com.aldafen.ssm.base.utils

import android.content.Context

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
