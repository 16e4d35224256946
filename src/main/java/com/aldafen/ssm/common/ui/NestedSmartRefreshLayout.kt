/*
 * Makes a pull-to-refresh layout take a downward drag for itself while a shared app-bar-expanded
 * flag is set, instead of leaving it to nested scrolling. This applies only after
 * setEnableDispatchNestedEvent(true). dispatchTouchEvent tracks the finger and sets a latch for
 * the rest of the gesture. onInterceptTouchEvent keeps its own Y and intercepts such moves.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.aldafen.ssm.common.constant.Constants

class NestedSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): SmartRefreshLayout(context, attrs) {

    private var lastTouchY = 0F
    private var lastInterceptTouchY = 0F
    private var shouldInterceptRefresh = false
    /**
     * Defaults to false, so both overrides pass every event straight to the superclass.
     */
    private var isEnableDispatchNestedEvent = false
    private fun isAppBarExpanded(): Boolean {
        return Constants.FLAG_TO_HOME_APPBAR_EXPANDED
    }

    fun setEnableDispatchNestedEvent(isEnableDispatchNestedEvent: Boolean) {
        this.isEnableDispatchNestedEvent = isEnableDispatchNestedEvent
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnableDispatchNestedEvent)
            return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                // Each new gesture clears the latch set by an earlier downward drag.
                shouldInterceptRefresh = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive delta means the finger moved down, e.g. 300 to 312 gives 12. Once
                // set, the latch stays true until the next ACTION_DOWN.
                if (ev.y - lastTouchY > 0 && isAppBarExpanded()) {
                    shouldInterceptRefresh = true
                    Log.d("Veltrano", "dispatchTouchEvent: isAppBarExpanded=${isAppBarExpanded()}")
                }
                lastTouchY = ev.y
            }
            else -> {}
        }
        return if (shouldInterceptRefresh && isEnabled) {
            requestDisallowInterceptTouchEvent(true)
            super.dispatchTouchEvent(ev)
        } else {
            // When the latch is false this turns nested scrolling back on. When the latch is true
            // but the view is disabled, it turns nested scrolling off.
            isNestedScrollingEnabled = !shouldInterceptRefresh
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnableDispatchNestedEvent)
            return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastInterceptTouchY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // lastInterceptTouchY changes only on ACTION_DOWN, so the delta is measured from
                // where the gesture started, not from the previous move.
                if (ev.y - lastInterceptTouchY > 0 && isAppBarExpanded()) {
                    Log.d("Veltrano", "onInterceptTouchEvent: isAppBarExpanded=${isAppBarExpanded()}")
                    return true
                }
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }
}
