/*
 * A ViewPager that keeps the gesture while the user swipes horizontally between pages. It lets the
 * enclosing parent intercept when the drag is mostly vertical or pushes past the first or last
 * page. Each event updates the parent's disallow flag and is then passed on unchanged.
 */
package com.aldafen.ssm.module.message.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class EdgeReleaseViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始触点
                downX = ev.x
                downY = ev.y
                // 先禁止外层拦截
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Both offsets are measured from the down point, not from the previous move, so
                // the decision follows the whole drag.
                val dy = ev.y - downY
                // 水平滑动优先于垂直
                if (abs(dx) > abs(dy)) {
                    // 如果在第一页还向右，或者在最后一页还向左，就放行给外层
                    val atStart = currentItem == 0 && dx > 0
                    // With three pages and the pager on index 2, a leftward drag sets atEnd. With
                    // no adapter the count is 0, so this compares against -1 and stays false.
                    val atEnd   = currentItem == adapterCount() - 1 && dx < 0
                    parent?.requestDisallowInterceptTouchEvent(!(atStart || atEnd))
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clears the flag so that the next gesture does not start with a leftover lock.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun adapterCount() = adapter?.count ?: 0
}
