package com.aldafen.ssm.base.ktx

import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlin.math.abs

/**
 * Resolves nested scroll conflicts with scrollable parents.
 *
 * This utility detects the user's scroll direction and manages the
 * parent's ability to intercept touch events.
 *
 * @param factor The sensitivity factor. A higher value means vertical scrolls
 * are more likely to be kept by the RecyclerView.
 */
fun RecyclerView.solveNestScrollConflict(factor: Int = 4) {
    // Moves shorter than this many pixels change nothing, so a tap never hands the gesture to the
    // parent.
    val touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
    this.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        private var initialX = 0f
        private var initialY = 0f

        // This always returns false. The RecyclerView never takes the gesture here; it only
        // toggles whether the parent may intercept.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    // When user touches down, initially disallow parent to intercept
                    // to see the user's intent.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Distances are measured from the down point, not the last move, so the
                    // decision can flip several times within one gesture.
                    val dx = abs(e.x - initialX)
                    val dy = abs(e.y - initialY)

                    // Only proceed if the move is beyond the touch slop to avoid jitter.
                    if (dx > touchSlop || dy > touchSlop) {
                        // With factor 4 and dx 40, dy 12 keeps the gesture (48 > 40), while dy 9
                        // hands it to the parent (36 < 40).
                        if (dy * factor > dx) {
                            // Vertical scroll is dominant, keep disallowing the parent's interception.
                            rv.parent?.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Horizontal scroll is dominant, allow parent to intercept.
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // This is needed to satisfy the interface but we don't need to do anything here.
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // This is called when a child view requests to not be interrupted.
            // We don't need to do anything here for this specific case.
        }
    })
}

/**
 * Smoothly scrolls the RecyclerView to the top.
 *
 * If the user has scrolled far down, this function will first jump to an
 * in-between position before smoothly scrolling to the top, providing a
 * more pleasant user experience than a long, slow scroll.
 *
 * Ignores the request if the adapter is empty or not yet set.
 *
 * @param jumpPosition The position to jump to if the user is scrolled far down.
 * Defaults to 10.
 * @param smoothMax The threshold of the first visible item to trigger the jump.
 * If the current first visible item's position is greater
 * than this value, the jump will occur. Defaults to 20.
 */
fun RecyclerView.smartScrollToTop(
    jumpPosition: Int = 10,
    smoothMax: Int = 20
) {
    // Do nothing if the adapter is not set or is empty.
    if (adapter?.itemCount ?: 0 <= 0) return
    // Layout managers other than LinearLayoutManager make this a no-op.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return

    // Jump to an intermediate position first if the user is far down the list.
    if (layoutManager.findFirstVisibleItemPosition() > smoothMax) {
        // jumpPosition should stay below smoothMax. Otherwise the jump could land further from the
        // top than the user already is.
        scrollToPosition(jumpPosition)
    }
    smoothScrollToPosition(0)
}

/**
 * Instantly scrolls the RecyclerView to the top.
 *
 * This function does not animate; it directly sets the scroll position
 * to the first item.
 *
 * Ignores the request if the adapter is empty or not yet set.
 */
fun RecyclerView.scrollToTop() {
    // Do nothing if the adapter is not set or is empty.
    if (adapter?.itemCount ?: 0 <= 0) return
    // Instantly scroll to the very first item.
    scrollToPosition(0)
}

/**
 * Adds a listener that triggers a loadMore callback when the user scrolls
 * near the end of the list.
 *
 * @param prefetchDistance The number of items from the end of the list at which
 * the onLoadMore callback should be triggered.
 * @param onLoadMore The lambda function to execute when more items need to be loaded.
 */
fun RecyclerView.addOnLoadMoreListener(
    prefetchDistance: Int = 3,
    onLoadMore: () -> Unit
) {
    // This fires on every downward scroll event inside the threshold, so callers must ignore
    // repeat calls while a load is running. Horizontal lists never trigger it because only dy is
    // checked.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only care about scrolling down.
            if (dy > 0) {
                // This listener works only with LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                // Get the number of currently attached children.
                val visibleItemCount = layoutManager.childCount
                // Get the total number of items in the adapter.
                val totalItemCount = layoutManager.itemCount

                // If the visible range reaches within the prefetch distance of the end, trigger the loadMore callback.
                if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >= totalItemCount - prefetchDistance) {
                    // Example: with 20 items, prefetchDistance 3, first visible position 12 and 5
                    // children attached, 17 >= 17, so this fires.
                    onLoadMore()
                }
            }
        }
    })
}

/**
 * Scrolls the RecyclerView to bring the specified item to the top of the list.
 *
 * This function handles different types of RecyclerView.LayoutManager.
 * It will immediately snap the target item to the top. If smooth scrolling is
 * requested, it animates to that position.
 *
 * @param position The position of the item to scroll to.
 * @param isSmooth Whether to use smooth scrolling. Defaults to false for immediate positioning.
 * @return `true` if the scroll was performed, `false` otherwise (e.g., position out of bounds or layout manager is null).
 */
fun RecyclerView.scrollToPositionToTop(
    position: Int,
    isSmooth: Boolean = false
): Boolean {
    if (adapter == null) {
        return false
    }
    // Out-of-range positions, including any position on an empty adapter, return false before the
    // layout manager is touched.
    if (position < 0 || position >= adapter?.itemCount ?: 0) {
        return false
    }

    val layoutManager = layoutManager ?: return false

    if (isSmooth) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // This object makes the item snap to the top of the view.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            // SNAP_TO_START on both axes puts the target at the leading edge, whichever direction
            // the list scrolls.
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    } else {
        // Use instant jump for different layout managers.
        when (layoutManager) {
            is LinearLayoutManager -> {
                // Offset 0 aligns the item with the start edge. Plain scrollToPosition would only
                // make it visible, possibly at the bottom.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }

            is StaggeredGridLayoutManager -> {
                layoutManager.scrollToPositionWithOffset(position, 0)
            }

            else -> {
                // Other layout managers only guarantee visibility, not top alignment, yet true is
                // still returned.
                layoutManager.scrollToPosition(position)
            }
        }
    }
    // true means the scroll was requested, not that it has finished or that layout has run.
    return true
}
