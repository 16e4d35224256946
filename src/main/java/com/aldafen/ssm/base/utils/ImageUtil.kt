package com.aldafen.ssm.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ImageUtil {
    /** Draws the laid-out view into a bitmap of its size. */
    fun convertViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
