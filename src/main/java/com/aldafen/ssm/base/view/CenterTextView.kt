/*
 * Draws the start compound drawable and the text as one group, centered horizontally and
 * vertically in the view. Without a start drawable, normal text view drawing is used.
 */
package com.aldafen.ssm.base.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {

    override fun onDraw(canvas: Canvas) {
        val leftDrawable = compoundDrawablesRelative[0]
        if (leftDrawable == null) {
            super.onDraw(canvas)
            return
        }
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface

        val text = text.toString()
        val textWidth = textPaint.measureText(text)
        val drawablePadding = compoundDrawablePadding
        val drawableWidth = leftDrawable.intrinsicWidth
        val drawableHeight = leftDrawable.intrinsicHeight
        val totalWidth = textWidth + drawableWidth + drawablePadding
        // The whole text is measured as a single line. For example, with width 300, text 100,
        // drawable 24 and padding 8, the group is 132 wide, so the drawable spans 84 to 108 and
        // the text starts at 116.
        val padding = (width - totalWidth) / 2.0f

        // Places the text's center near the view's middle: with height 100, text size 40 and
        // descent 10, the baseline is 70 - 10 = 60.
        val textBaseline = (height + textPaint.textSize) / 2.0f - textPaint.descent()

        leftDrawable.setBounds(
            padding.toInt(),
            (height - drawableHeight) / 2,
            padding.toInt() + drawableWidth,
            (height - drawableHeight) / 2 + drawableHeight
        )

        leftDrawable.draw(canvas)
        canvas.drawText(
            text, padding + drawableWidth + drawablePadding, textBaseline, textPaint
        )
    }
}
