/*
 * A TextView that reapplies its current typeface with style 0 before every measure and draws its
 * text with fill-and-stroke at a 0.5 stroke width, which gives glyphs a slightly heavier outline.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LimitSizeTextView : AppCompatTextView {


    private var mRealTextSize = 0f

    private var mLimitFontScale: Float = 1f

    fun setLimitFontScale(limitFontScale: Float) {
        mLimitFontScale = limitFontScale
    }

    constructor(context: Context): super(context)


    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Style 0 makes TextView clear fake bold and text skew before applying the typeface.
        setTypeface(typeface, 0)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onDraw(canvas: Canvas) {
        // This is the view's own paint, so the stroke settings stay on it after drawing.
        val textPaint = paint
        textPaint.strokeWidth = 0.5f //描边宽度的大小
        textPaint.style = Paint.Style.FILL_AND_STROKE //描边种类
        super.onDraw(canvas)
    }



}
