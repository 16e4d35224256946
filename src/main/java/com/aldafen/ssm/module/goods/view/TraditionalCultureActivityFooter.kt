/*
 * Extends the classic refresh footer with a one-shot tab-switch trigger. When tab switching is
 * allowed, a drag that reaches full footer height arms a flag. The next non-dragging move or the
 * release then fires onNoMoreReleased once. Both onMoving and onReleased go through
 * dispatchNoMoreReleased, which clears the flag before invoking the callback.
 */
package com.aldafen.ssm.module.goods.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 活动列表底部 footer。
 *
 * 允许切换时，拉到满高度（`percent >= SWITCH_TAB_TRIGGER_PERCENT`）并松手才触发 `onNoMoreReleased`。
 */
class TraditionalCultureActivityFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsFooter(context, attrs) {

    /** 是否允许松手触发 [onNoMoreReleased]；关闭时清除已记录的触发状态。 */
    var canSwitchTab: Boolean = false
        set(value) {
            field = value
            // Disabling tab switching mid-drag also drops any armed state.
            if (!value) noMoreReleaseArmed = false
        }

    /** 没有更多数据时的底部文案。 */
    var noMoreText: String = mTextNothing
        set(value) {
            field = value
            mTextNothing = value
            // The visible title changes immediately only when the footer is already showing the
            // no-more-data state.
            if (mNoMoreData) mTitleText.text = value
        }

    /** 拉到满高度后松手时回调。 */
    var onNoMoreReleased: (() -> Unit)? = null

    /** 本次拖动是否已越过触发阈值；派发后清除，避免重复触发。 */
    private var noMoreReleaseArmed = false

    /** 清除已记录的触发状态。 */
    fun resetReleaseState() {
        noMoreReleaseArmed = false
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        if (!canSwitchTab) {
            noMoreReleaseArmed = false
            return
        }
        if (isDragging) {
            // 拖动中记录当前位置是否越过触发阈值。
            noMoreReleaseArmed = percent >= SWITCH_TAB_TRIGGER_PERCENT
        } else {
            // 不再拖动时立即派发。
            dispatchNoMoreReleased()
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // 松手时再派发一次；与 onMoving 共用 noMoreReleaseArmed，不会重复触发。
        dispatchNoMoreReleased()
        super.onReleased(refreshLayout, height, maxDragHeight)
    }

    private fun dispatchNoMoreReleased() {
        if (canSwitchTab && noMoreReleaseArmed) {
            noMoreReleaseArmed = false
            onNoMoreReleased?.invoke()
        }
    }

    companion object {
        // percent 为 1 表示 footer 被拉到满高度。
        private const val SWITCH_TAB_TRIGGER_PERCENT = 1f
    }
}
