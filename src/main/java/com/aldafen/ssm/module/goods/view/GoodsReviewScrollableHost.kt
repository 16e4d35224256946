/*
 * Wraps a scrolling child that sits inside a ViewPager2 and decides which side gets each drag. On
 * down it asks its ancestors not to intercept. On each move beyond the touch slop it lets them
 * intercept again only for a clearly horizontal drag inside a horizontal pager. On up or cancel it
 * releases the lock. It never consumes events itself; it only toggles
 * requestDisallowInterceptTouchEvent and then returns FrameLayout's default interception result.
 */
package com.aldafen.ssm.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** 评论宿主：保护内部滚动，仅在横向 ViewPager2 中出现明显横滑时把手势交还给父容器。 */
class GoodsReviewScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain on every access and returns the nearest ViewPager2 ancestor. If
     * there is none, the result is null and touch handling is left untouched.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var current = parent as? View
            while (current != null) {
                if (current is ViewPager2) {
                    return current
                }
                current = current.parent as? View
            }
            return null
        }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleInterceptTouchEvent(event)
        return super.onInterceptTouchEvent(event)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val viewPager = parentViewPager ?: return
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Blocks ancestor interception at gesture start, so the inner scroller gets the
                // first moves.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                // While movement stays within the slop on both axes, the decision made at down or
                // on an earlier move is kept.
                if (abs(dx) < touchSlop && abs(dy) < touchSlop) return

                val isHorizontal = viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Example: dx=40, dy=20 gives 20 < 32, so the drag is not vertical, and 40 > 25,
                // so it is horizontal; the pager may intercept. Example: dx=30, dy=28 is vertical
                // because 28 ≥ 24, so the lock stays.
                val isMostVertical = abs(dy) >= abs(dx) * VERTICAL_GESTURE_RATIO
                val isMostHorizontal = abs(dx) > abs(dy) * HORIZONTAL_GESTURE_RATIO
                // In a vertical pager this is always false, so the child keeps every move until up
                // or cancel.
                val shouldLetParentIntercept = isHorizontal && isMostHorizontal && !isMostVertical
                parent.requestDisallowInterceptTouchEvent(!shouldLetParentIntercept)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    companion object {
        /** 横向手势判定：|dx| 需大于 |dy| 的该倍数。 */
        private const val HORIZONTAL_GESTURE_RATIO = 1.25f

        /** 纵向手势判定：|dy| 不小于 |dx| 的该倍数。 */
        private const val VERTICAL_GESTURE_RATIO = 0.8f
    }
}
