/*
 * Turns touches on this layout into like callbacks to a listener. Every touch event goes to a
 * GestureDetector. A confirmed single tap reports all four values as -1. A double tap reports its
 * local and raw screen coordinates, but only if at least one second has passed since the last
 * double tap that was reported.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.aldafen.ssm.base.utils.L

class DoubleZanLayout : RelativeLayout {
    /**
     * Wall-clock millis of the last double tap that passed isDouble; starting at 0 lets the first
     * one always pass.
     */
    private var clickTime: Long = 0
    var listener: OnZanListener? = null

    private val gestureDetector: GestureDetector =
        GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Claiming ACTION_DOWN is what makes the later move and up events reach this view,
                // so the detector can see taps at all.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                // This fires only for a tap that is not followed by a second tap. All four
                // values set to -1 mark a single tap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (listener != null) {
                        listener!!.zaned(-1, -1, -1, -1)
                    }
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // The listener is checked first, so with no listener isDouble is not read and
                    // clickTime stays unchanged.
                    if (listener != null && isDouble) {
                        listener!!.zaned(
                            e.x.toInt(), e.y.toInt(),
                            e.rawX.toInt(), e.rawY.toInt()
                        )
                    }
                    return true
                }
            })

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
    }

    /**
     * Reading this has a side effect: when it returns true it moves clickTime to now. Double taps
     * at 5000 and 5600 ms give true then false, since 600 < 1000. One at 6100 is true again,
     * because clickTime stayed at 5000.
     */
    val isDouble: Boolean
        get() {
            val time = System.currentTimeMillis()
            if (time - clickTime < 1000) {
                return false
            }
            clickTime = time
            return true
        }

    /**
     * Logs each event's coordinates and returns what the detector returns, which is true for the
     * down event because of onDown.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        L.e(" x: " + e.x + " Y:" + e.y)
        return gestureDetector.onTouchEvent(e)
    }

    /**
     * Same effect as assigning the listener property directly.
     */
    fun setListeners(listener: OnZanListener) {
        this.listener = listener
    }
}
