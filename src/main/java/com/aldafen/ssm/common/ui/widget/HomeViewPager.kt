/*
 * Wraps ViewPager with a switch that, when off, makes both touch handlers return false, so user
 * swipes never page. Calls to setCurrentItem are untouched by these overrides and still change
 * pages.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HomeViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isEnableScroll: Boolean = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (isEnableScroll) {
            return super.onTouchEvent(ev)
        }
        return false
    }

    /**
     * Returning false here leaves the gesture with the child views while scrolling is disabled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isEnableScroll) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    fun isEnableScroll(): Boolean {
        return isEnableScroll
    }

    fun setEnableScroll(enableScroll: Boolean) {
        this.isEnableScroll = enableScroll
    }

}
