/*
 * Converts a popup width or height into a MeasureSpec for measuring its content.
 */
package com.aldafen.ssm.base.ktx

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

private const val ViewGroupLayoutParamsWrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

fun PopupWindow.makeDropDownMeasureSpec(measureSpec: Int): Int {
    // WRAP_CONTENT gives UNSPECIFIED; any other value, e.g. 300, gives EXACTLY 300.
    val mode = if (measureSpec == ViewGroupLayoutParamsWrapContent) {
        View.MeasureSpec.UNSPECIFIED
    } else {
        View.MeasureSpec.EXACTLY
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
}
