/*
 * Lets a callback take vertical drag distance before the children of this SmartRefreshLayout get
 * it. The direction is decided once per gesture, after the finger passes touch slop. For a
 * vertical gesture, each move's whole-pixel delta is offered to the callback. Any part it does not
 * take is passed on by rewriting the event's y, so children see only the leftover movement. If the
 * callback takes a whole move, children get a cancel, and a synthetic down starts their stream
 * again once leftover movement returns.
 */
package com.aldafen.ssm.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

class TraditionalCultureLinkedRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {
    /**
     * While this is null, every event goes straight to the base dispatch with no change.
     */
    var linkedScrollCallback: TraditionalCultureLinkedScrollCallback? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialRawX = 0f
    private var initialRawY = 0f
    private var lastRawY = 0f
    /**
     * The y in view coordinates last handed to the base dispatch; it trails the real y by all the
     * scroll the callback consumed.
     */
    private var lastDeliveredY = 0f
    /**
     * Fractional pixels left after truncating a move to Int, carried into the next move; e.g.
     * moves of 0.6 then 0.6 give dy 0 then 1, with 0.2 kept.
     */
    private var pendingDy = 0f
    /**
     * Null until the finger leaves touch slop, then fixed for the rest of the gesture.
     */
    private var isVerticalGesture: Boolean? = null
    /**
     * True from a synthetic cancel until the next synthetic down.
     */
    private var childTouchStreamCanceled = false
    /**
     * Down time stamped on rewritten events so they match the stream the children last started.
     */
    private var childDownTime = 0L

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val callback =
            linkedScrollCallback
                ?: return super.dispatchTouchEvent(ev)

        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialRawX = ev.rawX
                initialRawY = ev.rawY
                lastRawY = ev.rawY
                lastDeliveredY = ev.y
                pendingDy = 0f
                isVerticalGesture = null
                childTouchStreamCanceled = false
                childDownTime = ev.downTime
                callback.onLinkedScrollTouchStart()
                super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> dispatchLinkedMove(ev, callback)

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // When the children's stream was cancelled, up or cancel is swallowed instead of
                // being sent to it. State is reset only after dispatch, because
                // dispatchAtDeliveredY still reads it.
                val handled = if (childTouchStreamCanceled) true else dispatchAtDeliveredY(ev)
                callback.onLinkedScrollTouchEnd()
                pendingDy = 0f
                isVerticalGesture = null
                childTouchStreamCanceled = false
                handled
            }

            else -> super.dispatchTouchEvent(ev)
        }
    }

    private fun dispatchLinkedMove(
        event: MotionEvent,
        callback: TraditionalCultureLinkedScrollCallback,
    ): Boolean {
        // While the direction is undecided, or for a horizontal gesture, events pass unchanged and
        // tracking keeps pace so later offsets start from here.
        updateGestureDirectionIfNeeded(event)
        if (isVerticalGesture != true) {
            lastRawY = event.rawY
            lastDeliveredY = event.y
            return super.dispatchTouchEvent(event)
        }

        // Positive when the finger moves up; e.g. lastRawY 500, rawY 497.3, pendingDy 0 gives
        // rawDy 2.7, dy 2 and pendingDy about 0.7.
        val rawDy = lastRawY - event.rawY + pendingDy
        val dy = rawDy.toInt()
        pendingDy = rawDy - dy.toFloat()
        lastRawY = event.rawY
        // A sub-pixel move is absorbed without any dispatch.
        if (dy == 0) {
            return true
        }

        // When refused, the whole dy goes to the children, and their stream is reopened first if
        // it was cancelled.
        if (!callback.canConsumeLinkedScroll(dy)) {
            ensureChildTouchStream(event)
            lastDeliveredY -= dy.toFloat()
            return dispatchAtDeliveredY(event)
        }

        // Clamped so the callback cannot report more than it was offered, or the opposite sign;
        // e.g. dy -5 with a return of -8 becomes -5.
        val consumed = callback.consumeLinkedScroll(dy).coerceToDy(dy)
        val remainingDy = dy - consumed
        // Fully consumed: the children get one cancel and then no moves until leftover movement
        // appears.
        if (consumed != 0 && remainingDy == 0) {
            cancelChildTouchStream(event)
            return true
        }

        ensureChildTouchStream(event)
        // Only the leftover moves the delivered y; e.g. dy 10 with 6 consumed shifts it by 4
        // pixels.
        lastDeliveredY -= remainingDy.toFloat()
        return dispatchAtDeliveredY(event)
    }

    private fun updateGestureDirectionIfNeeded(event: MotionEvent) {
        if (isVerticalGesture != null) {
            return
        }
        val dx = event.rawX - initialRawX
        val dy = event.rawY - initialRawY
        if (abs(dx) <= touchSlop && abs(dy) <= touchSlop) {
            return
        }
        // A tie between the two axes counts as vertical.
        isVerticalGesture = abs(dy) >= abs(dx)
    }

    private fun cancelChildTouchStream(event: MotionEvent) {
        if (childTouchStreamCanceled) {
            return
        }
        // A copy of the event is used, moved to the delivered y, so the cancel lands where the
        // children last saw the finger.
        MotionEvent.obtain(event).apply {
            action = MotionEvent.ACTION_CANCEL
            setLocation(event.x, lastDeliveredY)
            super.dispatchTouchEvent(this)
            recycle()
        }
        childTouchStreamCanceled = true
    }

    private fun ensureChildTouchStream(event: MotionEvent) {
        if (!childTouchStreamCanceled) {
            return
        }
        // The synthetic down uses the current time and the delivered y, and its downTime becomes
        // childDownTime so later rewritten moves belong to this new stream.
        MotionEvent.obtain(
            event.eventTime,
            event.eventTime,
            MotionEvent.ACTION_DOWN,
            event.x,
            lastDeliveredY,
            event.metaState,
        ).apply {
            super.dispatchTouchEvent(this)
            childDownTime = downTime
            recycle()
        }
        childTouchStreamCanceled = false
    }

    private fun dispatchAtDeliveredY(event: MotionEvent): Boolean {
        // Under half a pixel of offset, the original event is sent as is; otherwise a copy keeps
        // its action but replaces its y.
        if (abs(lastDeliveredY - event.y) < MIN_EVENT_OFFSET) {
            return super.dispatchTouchEvent(event)
        }
        return MotionEvent.obtain(
            childDownTime,
            event.eventTime,
            event.action,
            event.x,
            lastDeliveredY,
            event.metaState,
        ).run {
            val handled = super.dispatchTouchEvent(this)
            recycle()
            handled
        }
    }

    /**
     * Clamps into [0, dy] or [dy, 0] by the sign of dy, and gives 0 when dy is 0.
     */
    private fun Int.coerceToDy(dy: Int): Int =
        when {
            dy > 0 -> coerceIn(0, dy)
            dy < 0 -> coerceIn(dy, 0)
            else -> 0
        }

    companion object {
        private const val MIN_EVENT_OFFSET = 0.5f
    }
}
