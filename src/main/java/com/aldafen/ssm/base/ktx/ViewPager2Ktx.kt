/*
 * Extensions reach ViewPager2's inner RecyclerView to set its overscroll mode, find view holders
 * and scale its touch slop, and keep the current page synced with a MutableStateFlow in both
 * directions.
 */
package com.aldafen.ssm.base.ktx

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun ViewPager2.setOverScrollModeToNever() {
    // Child 0 is taken as the inner RecyclerView; if it is anything else, these helpers do nothing
    // or return null.
    val recyclerView = getChildAt(0)
    if (recyclerView is RecyclerView) {
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

fun ViewPager2.setOverScrollModeToAlways() {
    val recyclerView = getChildAt(0)
    if (recyclerView is RecyclerView) {
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS
    }
}

fun ViewPager2.findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? {
    val recyclerView = getChildAt(0)
    return if (recyclerView is RecyclerView) {
        recyclerView.findViewHolderForAdapterPosition(position)
    } else {
        null
    }
}

fun ViewPager2.setOverScrollModeToIfContentScrolls() {
    val recyclerView = getChildAt(0)
    if (recyclerView is RecyclerView) {
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS
    }
}


/** Scales the inner RecyclerView's touch slop by [factor] via reflection. */
fun ViewPager2.fixSensitivity(factor: Float = 6f) {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    // mTouchSlop is read from the runtime class's superclass, and each call multiplies the current
    // value, so two calls with 6 turn a slop of 8 into 288.
    val touchSlopField = recyclerView.javaClass.superclass!!.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.getInt(recyclerView)
    touchSlopField.setInt(recyclerView, (touchSlop * factor).toInt())
}

fun ViewPager2.bindTwoWaySync(
    scope: CoroutineScope,
    flow: MutableStateFlow<Int>,
    onPageSelectedExtra: ((Int) -> Unit)? = null,
) {
    scope.launch {
        // With no adapter, itemCount is 0, so every position is skipped, and the StateFlow does
        // not re-emit an equal value to apply it later.
        flow.collect { pos ->
            if (currentItem != pos && pos < (adapter?.itemCount ?: 0)) setCurrentItem(pos, false)
        }
    }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The collector then finds currentItem equal to the new value and skips it, which ends
            // the loop.
            if (flow.value != position) flow.value = position
            onPageSelectedExtra?.invoke(position)
        }
    })
}
