/*
 * Intercepts a drag that is mainly horizontal, then moves and tilts the whole layout with the
 * finger through translationX and rotation. On release it animates both back to zero. The down
 * position recorded while intercepting is the reference for every move.
 */
package com.aldafen.ssm.common.ui.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A card that follows a sideways drag, tilting as it goes, and springs back to its place when
 * released.
 */
class SwipeTouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used, so the reference does not shift as the layout
                // itself moves.
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.rawX - downX)
                // Taken only once past the touch slop and farther sideways than vertically, so
                // vertical moves are left to the parent.
                if (dx > slop && dx > abs(ev.rawY - downY)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claims the gesture when no child took the down, so the following moves reach this
            // view.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - downX
                // A drag as wide as the view tilts 15°; width is floored at 1 to avoid dividing by
                // zero before layout.
                rotation = translationX / width.coerceAtLeast(1) * 15f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animate().translationX(0f).rotation(0f).setDuration(200).start()
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}
