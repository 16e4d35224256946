package com.aldafen.ssm.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A mask view over a card: it draws its background but lets every touch fall through. */
class TransparentTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?) = false
}
