/*
 * A text span that applies the given Typeface both when text is measured and when it is drawn, so
 * the laid-out width matches the painted text; a null typeface leaves the paint's font as it was.
 */
package com.aldafen.ssm.base.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateMeasureState(p: TextPaint) {
        applyCustomTypeface(p, typeface)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyCustomTypeface(tp, typeface)
    }
    private fun applyCustomTypeface(paint: Paint, tf: Typeface?) {
        tf?.let { paint.setTypeface(it) }
    }
}
