/*
 * Wraps Banner so that each gesture's direction is tracked. dispatchTouchEvent records the down
 * point and locks the gesture as horizontal or vertical once it passes the touch slop. It also
 * calls stop() on down and start() on up, cancel or outside. requestDisallowInterceptTouchEvent
 * uses that lock and the last horizontal offset to decide whether the parent may intercept.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.adapter.BannerAdapter
import kotlin.math.abs

class PreviewBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> : Banner<T, BA> {

    private var mDownX = 0f
    private var mDownY = 0f
    private var mDirectionLocked = false     // 方向是否已锁定
    private var mIsHorizontalDrag = false    // 锁定后是否为水平拖拽
    private var mLastDx = 0f                 // 上一次 move 的 dx，用于 requestDisallowInterceptTouchEvent
    /**
     * -1 marks the slop as not yet read; it is loaded lazily on the first dispatched event.
     */
    private var mSlop = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun init(context: Context) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With user input off, no gesture state is updated and neither stop() nor start() is
        // called.
        if (!getViewPager2().isUserInputEnabled) return super.dispatchTouchEvent(ev)

        if (mSlop == -1) {
            mSlop = ViewConfiguration.get(context).scaledTouchSlop
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mDirectionLocked = false
                mIsHorizontalDrag = false
                mLastDx = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mDownX
                mLastDx = dx
                if (!mDirectionLocked) {
                    val adx = abs(dx)
                    val ady = abs(ev.y - mDownY)
                    // Example: slop 16, dx 20, dy 10 locks a horizontal drag; later moves cannot
                    // change the direction until the next ACTION_DOWN.
                    if (adx > mSlop || ady > mSlop) {
                        mDirectionLocked = true
                        mIsHorizontalDrag = adx > ady
                    }
                }
            }
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stop()

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> start()
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        if (parent != null) {
            if (!disallowIntercept
                && mDirectionLocked
                && mIsHorizontalDrag
                && getViewPager2().canScrollHorizontally(-mLastDx.toInt())
            ) {
                // 水平意图且 ViewPager2 还能响应该方向 → 继续禁止父级拦截
                parent.requestDisallowInterceptTouchEvent(true)
                return
            }
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

}
