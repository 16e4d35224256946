/*
 * Lets a sideways drag stay with a child (such as a horizontal list) instead of being taken as a
 * vertical scroll.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/** A NestedScrollView that takes only vertical drags, leaving sideways ones to its children. */
class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Movement below the system touch slop counts as a tap, not a drag.
     */
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                // With slop 8, a move of dx 20 and dy 5 returns false so the child keeps the
                // gesture; otherwise the normal NestedScrollView check decides.
                if (dx > slop && dx > abs(ev.y - downY)) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
