package com.aldafen.ssm.common.ui

import android.graphics.drawable.Drawable
import com.aldafen.ssm.common.ui.span.CenteredImageSpan

/**
 * A drawable of widthPx x heightPx centred on the text line, followed by marginPx of free space.
 */
class CenterCustomImageSpan(drawable: Drawable, widthPx: Int, heightPx: Int, private val marginPx: Int) :
    CenteredImageSpan(drawable.mutate().apply { setBounds(0, 0, widthPx, heightPx) }) {

    override fun getSize(paint: android.graphics.Paint, text: CharSequence?, start: Int, end: Int,
                         fm: android.graphics.Paint.FontMetricsInt?): Int =
        super.getSize(paint, text, start, end, fm) + marginPx
}
