/*
 * Scrolls the list a few pixels at a time, at a fixed interval, and turns taps on its items into
 * position callbacks. A main-thread Handler message drives the loop: startAutoScroll queues one
 * tick, and each tick scrolls one step and queues the next. stopAutoScroll drops the pending tick.
 * A press stops the loop. On release, a small movement counts as a tap, and the tapped item is
 * found by hit-testing children.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import kotlin.math.abs

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val SCROLL_MSG = 1
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    /**
     * 每次滚动的像素数
     */
    var scrollAnimPx: Int = 5
        set(value) {
            // Non-positive values fall back to 5 px. With the defaults the list moves 5 px every
            // 50 ms, roughly 100 px per second.
            field = if (value <= 0) 5 else value
        }

    /**
     * 滚动一步的时间
     */
    var scrollSpeed = 50L
        set(value) {
            // Zero or negative delays reset to 50 ms.
            field = if (value <= 0) 50L else value
        }

    /**
     * 是否自动滚动
     */
    var isAutoScrollEnabled: Boolean = true
        set(value) {
            field = value
            // The initial value true is assigned without running this setter, so nothing starts
            // until startAutoScroll is called.
            if (value) {
                startAutoScroll()
            } else {
                stopAutoScroll()
            }
        }

    private var isBeingTouched = false

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Both conditions are checked again on every tick, so disabling scrolling or touching
            // the list ends the loop.
            if (msg.what == SCROLL_MSG && isAutoScrollEnabled && !isBeingTouched) {
                scrollStep()
                sendEmptyMessageDelayed(SCROLL_MSG, scrollSpeed)
            }
        }
    }

    init {
        setupTouchListener()
    }

    private var startX: Float = 0f
    private var startY: Float = 0f

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var isScrolling: Boolean = false

    var mOnScrollItemClickListener: ((position:Int)-> Unit )? = null
    /**
     * Read once, the first time it is used, from the layout manager attached at that moment, and
     * then kept. With no layout manager attached it stays VERTICAL. The companion values 0 and 1
     * match the library's HORIZONTAL and VERTICAL orientation constants.
     */
    private val orientation: Int by lazy {
        var mOrientation = VERTICAL
        layoutManager?.let {
            mOrientation = when (it) {
                is GridLayoutManager -> {
                    it.orientation
                }
                is androidx.recyclerview.widget.LinearLayoutManager -> {
                    it.orientation
                }
                is StaggeredGridLayoutManager -> {
                    it.orientation
                }
                else -> {
                    VERTICAL
                }
            }
        }
        mOrientation
    }
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                isBeingTouched = true
                stopAutoScroll()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBeingTouched = false

                val distanceX = abs(e.x - startX)
                val distanceY = abs(e.y - startY)

                // 判断是点击还是滑动
                if (distanceX < touchSlop && distanceY < touchSlop) {
                    // Both axes must stay under the slop. With a slop of 8 px, a release 5 px
                    // right and 3 px down is a tap, while 9 px right is a swipe. Raw screen
                    // coordinates are compared against each view's global visible rectangle.
                    val rawX = e.rawX
                    val rawY = e.rawY
                    val child = findViewItem(this,rawX,rawY)
                    child?.let {
                        // May be NO_POSITION (-1) when the item has no adapter position, for
                        // example during pending adapter changes. The value is passed on
                        // unchanged.
                        val position = getChildAdapterPosition(it)
                        LogUtils.e("getChildLayoutPosition: $it")
                        mOnScrollItemClickListener?.let { item->
                            item(position)
                            // The listener opens the item and starts the scroll again once that
                            // closes.
                            return super.onTouchEvent(e)
                        }
                    }
                }

                // 恢复自动滚动
                // A tap that reached no item's listener resumes here too.
                postDelayed({
                    startAutoScroll()
                }, 100)
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        // An empty or missing adapter queues nothing. The log call also reads orientation, which
        // fixes its stored value.
        if (isAutoScrollEnabled && (adapter?.itemCount ?: 0) > 0) {
            LogUtils.e("startAutoScroll: orientation=$orientation, canScroll=${if (orientation == VERTICAL) canScrollVertically(-1) else canScrollHorizontally(-1)}")
            // Removing any pending tick first keeps a single tick queued, so repeated starts don't
            // speed up the scroll.
            handler.removeMessages(SCROLL_MSG)
            handler.sendEmptyMessageDelayed(SCROLL_MSG, scrollSpeed)
        }
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        LogUtils.e("stopAutoScroll")
        handler.removeMessages(SCROLL_MSG)
    }

    /**
     * 滚动一步
     */
    private fun scrollStep() {
        smoothScrollBy(
            if (orientation == HORIZONTAL) scrollAnimPx else 0,
            if (orientation == VERTICAL) scrollAnimPx else 0
        )
    }

    private fun setupTouchListener() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("onDetachedFromWindow: stopAutoScroll")
        // Drops the queued tick so the main-looper handler stops scrolling a view that has left
        // the window.
        stopAutoScroll()
    }

    /**
     * Returns the direct child of this list whose subtree contains the point, not the deepest
     * view, because getChildAdapterPosition takes a direct child. Returns null when no child
     * matches.
     */
    private fun findViewItem(view:View, x:Float, y:Float):View?{
        if (view.visibility == View.VISIBLE && isPointInView(view, x, y)) {
            if (view is ViewGroup) {
                // 递归查找子View
                (0..<view.childCount).forEach { i ->
                    val child = view.getChildAt(i)
                    val result = findViewByCoordinates(child, x, y)
                    if (result != null) {
                        return  child
                    }
                }

            }
        }
        return null
    }

    /**
     * Depth-first search that returns the deepest visible view containing the point. Among
     * overlapping siblings the lower index wins, and a group with no matching child returns
     * itself.
     */
    private fun findViewByCoordinates(view: View, x: Float, y: Float): View? {
        // 检查当前View是否在坐标范围内
        if (view.visibility == View.VISIBLE && isPointInView(view, x, y)) {
            // 如果当前View是ViewGroup，继续查找子View
            if (view is ViewGroup) {
                // 递归查找子View
                (0..<view.childCount).forEach { i ->
                    val child = view.getChildAt(i)
                    val result = findViewByCoordinates(child, x, y)
                    if (result != null) {
                        return result
                    }
                }
            }
            // 如果没有找到更深层的子View，返回当前View
            return view
        }
        return null
    }

    private fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val rect = Rect()
        // Fills rect with the view's visible area in root coordinates. The float point is cut to
        // whole pixels before the containment test.
        view.getGlobalVisibleRect(rect)
        return rect.contains(x.toInt(), y.toInt())
    }
}
