/*
 * Holds BottomTab children, keeps one selected position and turns the touches on each tab into
 * single and double taps. A confirmed single tap, a double tap on another tab and
 * setSelectPosition all go through handleTabClick. That method either reports a click, fires the
 * refresh callback, or moves the selection and updates every tab's look. A double tap on the
 * already selected first tab starts that tab's refresh and calls the double-click listener.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import com.aldafen.ssm.base.utils.L

class BottomTabLayout : LinearLayout {
    /**
     * -1 means no tab has been selected yet; it changes only inside handleTabClick.
     */
    var selectedPosition = -1
    var onTabClickListener: OnTabClickListener? = null
    var onDoubleClickListener: OnDoubleClickListener? = null
    var onRefreshListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only BottomTab children get gesture handling. Any other child is removed from the
        // layout, so each tab's index is read after the children before it are gone.
        for (child in (0 until childCount).map { getChildAt(it) }) {
            val index = indexOfChild(child)
            if (child is BottomTab) {
                // index is captured per tab, so each listener keeps the position the tab had when
                // it was set up.
                val detector = GestureDetector(child.context, object : GestureDetector.SimpleOnGestureListener() {

                    // Returning true on down lets the detector receive the rest of the gesture;
                    // without it no tap callbacks fire.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return true
                    }

                    // Fires only after the double-tap timeout passes with no second tap, so a
                    // double tap never also counts as a single click.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        handleTabClick(child, index)
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // A double tap on the selected tab acts only at position 0; on any other
                        // selected tab it is ignored, and on an unselected tab it behaves like a
                        // single tap.
                        if (selectedPosition == index) {
                            if (index == 0) {
                                child.onDoubleClick()
                                onDoubleClickListener?.onDoubleClick(child)
                            }
                        } else {
                            handleTabClick(child, index)
                        }
                        return true
                    }
                })
                // The detector's result becomes the listener's return value, so the tab consumes
                // the touches it handles.
                child.setOnTouchListener { _, event ->
                    detector.onTouchEvent(event)
                }
            } else {
                removeView(child)
            }
        }
    }

    /**
     * Example: with selectedPosition 0, a tap on selectable tab 2 unselects tabs 0 and 1, then
     * sets selectedPosition to 2, selects tab 2 and reports it.
     */
    private fun handleTabClick(child: BottomTab, index: Int) {
        // A tab that cannot be selected still reports its click but leaves the selection and every
        // tab's look unchanged.
        if (!child.canSelected()) {
            runClick(child)
            return
        }
        // Tapping the selected tab again fires the refresh callback instead of the click listener.
        if (selectedPosition == index) {
            onRefreshListener?.invoke()
            return
        }
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is BottomTab) {
                if (index == i) {
                    selectedPosition = index
                    view.selected()
                    // The click listener runs after selectedPosition is updated, so it sees the
                    // new position; tabs after this one are unselected only after the callback
                    // returns.
                    runClick(view)
                } else {
                    view.unSelected()
                }
            }
        }
    }

    private fun runClick(view: BottomTab) {
        onTabClickListener?.onTabClick(view)
    }

    /**
     * A repeated position returns early, so calling this never fires the refresh callback; a
     * negative position makes getChildAt return null, so nothing happens.
     */
    fun setSelectPosition(position: Int) {
        if (selectedPosition == position) {
            L.d("重复选择，跳过处理")
            return
        }
        if (position < childCount) {
            val child = getChildAt(position)
            if (child is BottomTab) {
                handleTabClick(child, position)
            }
        }
    }

    interface OnTabClickListener {
        fun onTabClick(tab: BottomTab)
    }

    interface OnDoubleClickListener {
        fun onDoubleClick(tab: BottomTab)
    }
}
