/*
 * Lets the user drag the first child away with one finger and then dismisses it with a
 * shrink-and-fade animation or snaps it back. onInterceptTouchEvent takes over a gesture once it
 * passes the touch slop in a direction that no child under the finger can scroll. onTouchEvent
 * then moves the child using the raw coordinates and the isDragging flag shared with interception.
 * Nothing happens unless isDragEnabled is set.
 */
package com.aldafen.ssm.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.hypot

/**
 * A FrameLayout that allows for dragging to dismiss.
 */
class DragDismissLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private var downX = 0f
    private var downY = 0f
    /**
     * This is the last raw position already added to the child's translation. It starts at the
     * down point, so the first drag move also adds the movement made before interception.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false
    /**
     * This is the screen height in pixels. A drag this far from the origin gives full progress,
     * and a drag past a sixth of it dismisses.
     */
    private val maxDragDistance = resources.displayMetrics.heightPixels.toFloat()
    var isDragEnabled = false

    var onDismissListener: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isDragEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastX = downX
                lastY = downY
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                val isHorizontal = abs(dx) > abs(dy)
                // If a move crosses the slop over a scrollable child, it is not intercepted, and
                // the next move is tested again. The axis passed to canScroll is always the
                // dominant one, which is the one past the slop.
                if ((abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    val canScroll: Boolean = if (isHorizontal) {
                        canScroll(this, false, dx.toInt(), ev.x.toInt(), ev.y.toInt())
                    } else {
                        canScroll(this, true, dy.toInt(), ev.x.toInt(), ev.y.toInt())
                    }
                    if (!canScroll) {
                        isDragging = true
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDragEnabled && isDragging) {
            val child = getChildAt(0) ?: return super.onTouchEvent(event)

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val rawX = event.rawX
                    val rawY = event.rawY
                    val dx = rawX - lastX
                    val dy = rawY - lastY
                    child.translationX += dx
                    child.translationY += dy

                    val dragDistance =
                        hypot(child.translationX.toDouble(), child.translationY.toDouble()).toFloat()
                    // Progress is the straight-line distance divided by the screen height. For
                    // example, translation (180, 240) on an 1800 px screen gives 300 / 1800 ≈
                    // 0.17, scale 0.9 and alpha about 0.88.
                    val progress = (dragDistance / maxDragDistance).coerceIn(0f, 1f)

                    // Scale and alpha decrease as it nears threshold
                    val scale = 1f - 0.6f * progress // shrink max 60%
                    val alpha = 1f - 0.7f * progress // fade max to 30% alpha
                    child.scaleX = scale
                    child.scaleY = scale
                    child.alpha = alpha

                    lastX = rawX
                    lastY = rawY
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    val dragDistance =
                        hypot(child.translationX.toDouble(), child.translationY.toDouble()).toFloat()
                    // On that 1800 px screen the threshold is 300 px, so the 300 px drag above is
                    // restored rather than dismissed.
                    if (dragDistance > maxDragDistance / 6) {
                        animateDismiss(child)
                    } else {
                        animateRestore(child)
                    }
                    return true
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun animateRestore(child: View) {
        // animate() returns the same animator for the child each time. Clearing the listener stops
        // an earlier dismiss listener from firing when this restore ends.
        child.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(200).setListener(null).start()
    }

    private fun animateDismiss(child: View) {
        child.animate().alpha(0f).scaleX(0.2f).scaleY(0.2f).setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onDismissListener?.invoke()
                }
            }).start()
    }

    /**
     * Determine if scroll delta can be consumed by the given view or not.
     */
    private fun canScroll(
        v: View, checkV: Boolean, delta: Int, x: Int, y: Int
    ): Boolean {
        // Children are checked from last to first, which is topmost in drawing order. The touch
        // point is moved into each child's coordinates by adding this group's scroll and
        // subtracting the child's left and top.
        if (v is ViewGroup) {
            val scrollX = v.scrollX
            val scrollY = v.scrollY
            for (i in v.childCount - 1 downTo 0) {
                val child = v.getChildAt(i)
                if (x + scrollX >= child.left && x + scrollX < child.right && y + scrollY >= child.top && y + scrollY < child.bottom && canScroll(
                        child,
                        checkV,
                        delta,
                        x + scrollX - child.left,
                        y + scrollY - child.top
                    )
                ) {
                    return true
                }
            }
        }
        return if (checkV) {
            // The direction is negated because a downward finger drag (positive delta) scrolls
            // content toward its top. canScrollVertically reports that for a negative direction.
            v.canScrollVertically(-delta)
        } else {
            v.canScrollHorizontally(-delta)
        }

    }
}
