package com.aldafen.ssm.base.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue

/**
 * Draws each currentText in text with the icon typeface (whose glyphs show the logo), in
 * iconTextColor at iconTextSize sp, moved down by iconTextMarginTop of that size.
 */
fun replaceWithIcon(
    text: String,
    context: Context,
    currentText: String,
    iconTextTypeface: Typeface?,
    iconTextColor: Int,
    iconTextSize: Float,
    iconTextMarginTop: Float
): SpannableString {
    val result = SpannableString(text)
    if (currentText.isEmpty()) return result
    val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, iconTextSize, context.resources.displayMetrics)
    var index = text.indexOf(currentText)
    while (index >= 0) {
        result.setSpan(
            IconSpan(iconTextTypeface, iconTextColor, sizePx, (sizePx * iconTextMarginTop).toInt()),
            index, index + currentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index = text.indexOf(currentText, index + currentText.length)
    }
    return result
}

@JvmName("replaceWithIconOf")
fun String.replaceWithIcon(
    context: Context,
    targetWords: String,
    replacementIcon: Typeface?,
    iconColor: Int,
    fontSize: Float,
    space: Float
): SpannableString = replaceWithIcon(this, context, targetWords, replacementIcon, iconColor, fontSize, space)

private class IconSpan(
    private val typeface: Typeface?,
    private val color: Int,
    private val sizePx: Float,
    private val shiftPx: Int
) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
        paint.textSize = sizePx
    }

    override fun updateDrawState(paint: TextPaint) {
        updateMeasureState(paint)
        paint.color = color
        paint.baselineShift += shiftPx
    }
}
