package com.aldafen.ssm.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.aldafen.ssm.base.ktx.getStatusBarHeight

/** An empty view as tall as the status bar, to keep content below it. */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getStatusBarHeight() + paddingTop + paddingBottom
        )
    }
}
