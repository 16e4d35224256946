/*
 * Always-active drag-to-dismiss: a single-finger gesture that crosses the touch slop where no
 * child under the finger can scroll is intercepted, and the first child follows the finger until
 * release dismisses or restores it. The decision is made once per gesture. isUnableToDrag holds a
 * refusal until the next down, up or cancel, and isDragging routes the rest of a taken-over
 * gesture into onTouchEvent.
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
 * Drag layout to dismiss, supports horizontally/vertically scrollable children.
 */
class DragDismissLayoutV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downX: Float = 0f

    private var downY: Float = 0f

    private var lastX: Float = 0f

    private var lastY: Float = 0f

    /**
     * Once this is true, the gesture can no longer become a drag, and every later move returns
     * false without testing again.
     */
    private var isUnableToDrag: Boolean = false

    private var isDragging: Boolean = false

    private val maxDragDistance = resources.displayMetrics.heightPixels.toFloat()

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    var onDismissListener: (() -> Unit)? = null

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)

        // If a child such as a scrolling list asks to keep the gesture, dragging is ruled out for
        // the rest of it. Asking with false does not clear the flag.
        if (disallowIntercept) {
            isUnableToDrag = true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A second pointer marks the gesture undraggable and returns before the action switch,
        // without consulting FrameLayout.
        if (ev.pointerCount > 1) {
            isUnableToDrag = true
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastX = downX
                lastY = downY
                isDragging = false
                isUnableToDrag = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isUnableToDrag) return false
                // After takeover, the remaining moves are intercepted directly without recomputing
                // scrollability.
                if (isDragging) return true

                val dx = ev.rawX - downX
                val dy = ev.rawY - downY

                if ((abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    val canScroll = if (abs(dx) > abs(dy)) {
                        // Horizontal
                        canScroll(this, false, dx.toInt(), ev.x.toInt(), ev.y.toInt())
                    } else {
                        // Vertical
                        canScroll(this, true, dy.toInt(), ev.x.toInt(), ev.y.toInt())
                    }

                    if (!canScroll) {
                        isDragging = true
                        return true
                    } else {
                        // The first slop-crossing move over a scrollable child gives the whole
                        // gesture to the children, even if the finger later turns to the other
                        // axis.
                        isUnableToDrag = true
                        return false
                    }
                }
            }

            // This resets both flags so that a gesture which never reached onTouchEvent leaves no
            // state behind.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
                isUnableToDrag = false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDragging) return super.onTouchEvent(event)

        val child = getChildAt(0) ?: return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // The first drag move applies the full movement since the down point, slop
                // included, because lastX and lastY still hold that point.
                val dx = rawX - lastX
                val dy = rawY - lastY
                child.translationX += dx
                child.translationY += dy

                val dragDistance =
                    hypot(child.translationX.toDouble(), child.translationY.toDouble()).toFloat()
                // For example, translation (0, 400) on a 2400 px screen gives progress 1/6, scale
                // 0.9 and alpha about 0.88. Releasing there restores the child, because 400 is not
                // above 2400 / 6.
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

    private fun animateRestore(child: View) {
        child.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(200).setListener(null).start()
    }

    private fun animateDismiss(child: View) {
        // Callers hear of the dismissal only after the 200 ms fade ends, and the child keeps its
        // release translation.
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
        if (v is ViewGroup) {
            val scrollX = v.scrollX
            val scrollY = v.scrollY
            // The recursion reaches every view under the point, down to the deepest one. Any of
            // them that can scroll in the tested direction vetoes the drag.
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
            // Negating the delta asks whether the content can follow the finger. A rightward drag
            // (positive dx) needs the view to scroll left, which is a negative direction.
            v.canScrollVertically(-delta)
        } else {
            v.canScrollHorizontally(-delta)
        }

    }
}
