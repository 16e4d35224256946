package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Paint
import com.aldafen.ssm.common.ui.span.CenteredImageSpan

/** The hot-comment badge: an image centred on the line, followed by marginPx of space. */
class HotCommentImageSpan(context: Context, resourceId: Int, private val marginPx: Int) :
    CenteredImageSpan(context, resourceId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        super.getSize(paint, text, start, end, fm) + marginPx
}
