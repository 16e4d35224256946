/*
 * One-shot scroll listener: when the RecyclerView becomes idle, it unregisters itself and then
 * runs onComplete.
 */
package com.aldafen.ssm.module.together.circle

import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动结束时回调一次后移除当前监听，避免重复触发。
 */
class ScrollCompleteListener(
    private val onComplete: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removing the listener before the callback means a later idle state cannot call
            // onComplete again.
            recyclerView.removeOnScrollListener(this)
            onComplete()
        }
    }
}
