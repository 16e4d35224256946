/*
 * Decides on each touch event whether the parent may intercept, then hands the event to
 * FrameLayout's normal dispatch. DOWN blocks the parent and resets state, the first clearly
 * vertical move fixes the gesture as vertical, and UP or CANCEL unblocks the parent. Callers must
 * keep the attached views and hasMoreData current.
 */
package com.aldafen.ssm.module.together.circle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 圈子列表专用滑动拦截容器。
 *
 * 横向滑动 → 本容器不拦截
 * 竖向滑动（内部列表滚动）→ 检查 RecyclerView/NestedScrollView 状态：
 *   - 内部可继续滚动 → disallowIntercept(true)
 *   - 到达顶部且继续下拉 → 让出事件给外层
 *   - 到达底部、无更多数据且继续上滑 → 让出事件给外层
 */
class InterceptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var nestedScrollView: NestedScrollView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Only consulted for upward swipes once the inner view is at its bottom.
     */
    var hasMoreData: Boolean = true

    private var startX = 0f
    private var startY = 0f
    private var isVerticalDrag = false
    var isLoadingMore = false

    /**
     * True if either attached view can scroll that way (-1 toward top, 1 toward bottom); with
     * neither attached, both directions read false.
     */
    private fun canInnerScrollVertically(direction: Int): Boolean {
        return recyclerView?.canScrollVertically(direction) == true ||
                nestedScrollView?.canScrollVertically(direction) == true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isVerticalDrag = false
                // Blocks the parent from the first touch so it cannot take the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isVerticalDrag) {
                    // Offsets are measured from the DOWN point, e.g. dx 10, dy 20, slop 8: 20 > 15
                    // and 20 > 8, so the drag is vertical.
                    val dx = ev.x - startX
                    val dy = ev.y - startY
                    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                    // 竖向位移明显大于横向且超过 touchSlop 时判定为竖向拖动
                    if (abs(dy) > abs(dx) * 1.5f && abs(dy) > touchSlop) {
                        // Stays true until the next DOWN, UP or CANCEL.
                        isVerticalDrag = true
                    }
                }

                if (isVerticalDrag) {
                    // The sign comes from total displacement since DOWN, so a reversal counts only
                    // once the finger crosses the start point.
                    val dy = ev.y - startY
                    val canScrollUp = canInnerScrollVertically(-1)
                    val canScrollDown = canInnerScrollVertically(1)

                    if (dy > 0f) {
                        // 向下滑, 内部滚动到顶部才放行给外层
                        if (canScrollUp) {
                            // 内部还可以向上滚
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 内部已到顶, 下拉放行给外层
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else if (dy < 0f) {
                        // 向上滑, 内部滚到底部才放行给外层
                        if (canScrollDown) {
                            // 内部还可以向下滚
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else if (hasMoreData) {
                            // 内部到底但有更多数据, 继续屏蔽外层拦截
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 内部到底且无更多, 放行给外层
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isVerticalDrag = false
                // Unblocks the parent so the next gesture starts unrestricted.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
