/*
 * Adds PagerSnapHelper snapping to LinearLayoutManager and turns RecyclerView events into
 * OnViewPagerListener calls. The first laid-out page is reported once through
 * onInitFirstPageSelected, by whichever of the child-attach listener or onLayoutCompleted sees it
 * first. After that, a new selection is detected only when scrolling goes idle. onPageHideHalf
 * fires at most once between two idle states. selectedPosition is shared by the selection check
 * and the half-hide check.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Full-page paging layout manager of the short-video lists: snaps one page at a time and reports
 * page selection, half-hide and release to an [OnViewPagerListener].
 */
class AUIVideoFunctionListLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null
    private var swipeEnabled = true
    /**
     * Never reset, so onInitFirstPageSelected fires at most once per instance.
     */
    private var firstSelected = false
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Cleared each time scrolling goes idle, which lets onPageHideHalf fire again for the page
     * then selected.
     */
    private var hideHalfSent = false
    /**
     * Number of extra pages laid out past the visible one. Zero or less keeps
     * LinearLayoutManager's default.
     */
    var preloadItemCount = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val position = getPosition(view)
            listener?.onPageShow(position)
            if (!firstSelected && childCount >= 1) {
                firstSelected = true
                selectedPosition = position
                listener?.onInitFirstPageSelected(view)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onPageRelease(getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // PagerSnapHelper throws if the view already has a fling listener. In that case the
        // existing listener stays and no snapping is added.
        if (view.onFlingListener == null) snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(attachListener)
        recyclerView = null
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Fallback for the first selection when the attach listener has not already set
        // firstSelected.
        if (!firstSelected && childCount > 0) {
            firstSelected = true
            val view = getChildAt(0)!!
            selectedPosition = getPosition(view)
            listener?.onInitFirstPageSelected(view)
        }
    }

    /**
     * With swiping off, finger scrolling is blocked in both orientations.
     */
    override fun canScrollVertically(): Boolean = swipeEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = swipeEnabled && super.canScrollHorizontally()

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        if (preloadItemCount <= 0) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // Example: a vertical list 2000 px tall with preloadItemCount 2 lays out 4000 px past the
        // end and nothing before the start.
        val page = if (orientation == VERTICAL) height else width
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = page * preloadItemCount
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        checkHideHalf()
        return scrolled
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        checkHideHalf()
        return scrolled
    }

    private fun checkHideHalf() {
        if (hideHalfSent || selectedPosition == RecyclerView.NO_POSITION) return
        val view = findViewByPosition(selectedPosition) ?: return
        val size = if (orientation == VERTICAL) view.height else view.width
        val start = if (orientation == VERTICAL) view.top else view.left
        // Example: a selected page 1920 px tall whose top reaches -1000 has moved more than 960
        // px, so onPageHideHalf fires once.
        if (size > 0 && Math.abs(start) > size / 2) {
            hideHalfSent = true
            listener?.onPageHideHalf(selectedPosition)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        listener?.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With no snap view, for example when nothing is laid out, both the reset and the
            // selection are skipped.
            val view = snapHelper.findSnapView(this) ?: return
            val position = getPosition(view)
            hideHalfSent = false
            // Settling back on the same page resets the half-hide flag but reports no new
            // selection.
            if (position != selectedPosition) {
                selectedPosition = position
                listener?.onPageSelected(position, view)
            }
        }
    }
}
