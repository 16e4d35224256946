/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation
 * centred in a RelativeLayout. Each constructor stores the context and builds the animation view.
 * The refresh layout then calls onInitialized to hand over its kernel. onStateChanged starts the
 * animation when the user begins pulling down and cancels it when the refresh finishes. The other
 * header callbacks are empty or return fixed values, so drag progress, release and horizontal
 * drags change nothing here.
 */
package com.aldafen.ssm.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.aldafen.ssm.base.ktx.dp

class AndroidViewHeader : RelativeLayout, RefreshHeader {
    private lateinit var mLottieAnimationView:LottieAnimationView
    private var mHasInit = false
    private var mDesColor = 0
    private var kernel: RefreshKernel? = null
    private lateinit var mAct:Context
    private var reboundAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        this.mAct = context
        initLoiite()
    }
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        this.mAct = context
        initLoiite()
    }
    constructor(context: Context, attr: AttributeSet, def: Int) : super(context, attr, def) {
        this.mAct = context
        initLoiite()
    }

    private fun initLoiite() {
        // The animation view is a fixed 50dp square, centred horizontally and left at the top of
        // the header.
        val commonParam = LayoutParams(50.dp, 50.dp)
        mLottieAnimationView = LottieAnimationView(mAct)
        commonParam.addRule(CENTER_HORIZONTAL)
        mLottieAnimationView.layoutParams = commonParam
        mLottieAnimationView.setAnimation("api_loading.json")
        // Looping keeps the animation running for as long as the refresh lasts, until
        // onStateChanged cancels it.
        mLottieAnimationView.loop(true)
        addView(mLottieAnimationView)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                mLottieAnimationView.playAnimation()
            }

            RefreshState.RefreshFinish -> {
                mLottieAnimationView.cancelAnimation()

            }

            else -> {

            }
        }
    }

    override fun getView(): AndroidViewHeader = this

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate style makes the header move along with the content as it is pulled, rather
        // than stay fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        this.kernel = kernel
        // mDesColor is never assigned in this class, so the background requested from the kernel
        // is always the fully transparent colour.
        this.kernel?.requestDrawBackgroundFor(this, if (mDesColor == 0) Color.parseColor("#00000000") else mDesColor)

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

}
