/*
 * Records where each gesture starts. On every move it declines to intercept when the horizontal
 * distance from that point exceeds the vertical distance, so the touch stays with the child. In
 * all other cases the NestedScrollView logic decides.
 */
package com.aldafen.ssm.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/** A NestedScrollView that leaves mostly horizontal drags to its children (banners, pagers). */
class SmartNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            // Ties, such as 10 px across and 10 px down, still go to the scroll view.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
