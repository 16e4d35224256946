/*
 * A SmartRefreshLayout footer that shows a fixed loading label and closes without any hold time.
 * The label TextView is built lazily on the first onMoving call, with mHasInit guarding against a
 * second one. Most other callbacks are no-ops, so the footer never animates or reflects refresh
 * state. It translates along with the content as the list is dragged.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.common.R

class ClassicFooterNoDelay @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr), RefreshFooter {
    /**
     * Set once the label is added, so repeated onMoving calls do not stack more TextViews.
     */
    private var mHasInit = false

    private fun initView() {
        addView(TextView(context).apply {
            text      = context.getText(R.string.common_more_loading)
            textSize  = 13f
            setTextColor(-0x1)
            gravity   = Gravity.CENTER
            // -1 is MATCH_PARENT for the width; the height is a fixed 50dp from getDp.
            layoutParams = LayoutParams(-1, getDp(50))
        })
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer move with the content instead of staying behind it.
        return SpinnerStyle.Translate
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // 最初の移動時にだけビューを生成する
        if (mHasInit == false) {
            initView()
            mHasInit = true
        }
    }

    /**
     * Returning false declines automatic opening, so the footer appears only through dragging or
     * loading.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * SmartRefreshLayout waits the returned number of milliseconds before closing the footer, so 0
     * closes it immediately.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
    /**
     * Returns true to report the no-more-data state as handled, although the label stays the same.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return true
    }
    override fun setPrimaryColors(vararg colors: Int) {}

}
