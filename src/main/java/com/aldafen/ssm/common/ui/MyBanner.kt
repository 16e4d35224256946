/*
 * A horizontal banner that decides, at its first and last pages, whether a sideways drag stays
 * inside it or goes to the parent. On finger-down it records the start x. Each later move is
 * measured against that point. A move smaller than half the system touch slop goes straight to the
 * base class. At an edge, a drag toward a page that exists calls setIntercept(true). A drag past
 * the edge lets the parent intercept instead. On finger-up or cancel at either edge, the parent
 * may intercept again and setIntercept(false) is called.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.adapter.BannerAdapter
import kotlin.math.abs

class MyBanner<T, BA: BannerAdapter<T, out RecyclerView.ViewHolder>>: Banner<T, BA> {

    /**
     * Finger x at ACTION_DOWN; each move's diff is measured from here, not from the previous move.
     */
    private var mStartX = 0f
    private var mTouchSlop = 0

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

    private fun init(context: Context) {
        val configuration = ViewConfiguration.get(context)
        // Half the scaled slop makes edge decisions sooner; a slop of 16 px gives 8, so a 5 px
        // drag is left to the base class.
        mTouchSlop = configuration.scaledTouchSlop / 2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> mStartX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val diff = ev.x - mStartX
                if (viewPager2.orientation != ViewPager2.ORIENTATION_HORIZONTAL || abs(diff) < mTouchSlop) {
                    return super.onInterceptTouchEvent(ev)
                }
                // With zero or one page there is nothing to page to, so the parent may take every
                // sideways drag.
                if (isOnOnlyItem()) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                if (isOnLastItem()) {
                    // A positive diff means the finger moved right, back toward the previous page,
                    // so the banner keeps the drag.
                    if (diff > 0) {
                        setIntercept(true)
                        return super.onInterceptTouchEvent(ev)
                    }
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                if (isOnFirstItem()) {
                    // On the first page a rightward drag has no earlier page, so the parent gets
                    // it; a leftward drag calls setIntercept(true) and then reaches the base call
                    // at the end.
                    if (diff > 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    setIntercept(true)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // This runs only at an edge, so mid-list pages keep whatever intercept state the
                // base class holds.
                if (isOnLastItem() || isOnFirstItem()) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    setIntercept(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun isOnLastItem(): Boolean {
        return if (adapter != null) {
            currentItem == adapter.itemCount - 1
        } else {
            false
        }
    }

    private fun isOnFirstItem(): Boolean {
        return if (adapter != null) {
            currentItem == 0
        } else {
            false
        }
    }

    private fun isOnOnlyItem(): Boolean {
        return itemCount == 0 || itemCount == 1
    }

}
