/*
 * A pull-up loading footer for the refresh layout shows an animated GIF while more items load and
 * swaps it for an end-of-list text once there is no more data. Its two child views are built on
 * the first onMoving call, not in a constructor. setNoMoreData stores its flag and toggles
 * whichever views exist, and onMoving replays the stored flag once the views are built.
 * onInitialized keeps the kernel and asks it to paint the footer background.
 */
package com.aldafen.ssm.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R

@SuppressLint("RestrictedApi")
class AndroidViewFooter:RelativeLayout,RefreshFooter {

    /**
     * Each constructor sets this, so it is initialized before initLoiite uses it to create the
     * child views.
     */
    private lateinit var mAct: Context
    private var mDesColor: Int=0
    private var tvEmptyView: TextView?=null;
    private var mLottieAnimationView: ImageView?=null;
    private var mHasInit = false
    /**
     * Kept so a value passed to setNoMoreData before the views exist is not lost.
     */
    private var mNoMoreData = false
    private var kernel: RefreshKernel? = null
    constructor(context: Context):super(context){
        mAct=context
    }
    constructor(context: Context, attr: AttributeSet):super(context, attr){
        mAct=context
    }
    constructor(context: Context, attr: AttributeSet, def: Int):super(context, attr,def){
        mAct=context
    }

    private fun initLoiite(){

        // The height is getDp(111) scaled by getDp(100)/getDp(160) in integer arithmetic; if getDp
        // doubled its argument this gives 222*200/320 = 138, truncated.
        var mLayoutParams= LayoutParams(getDp(100),getDp(111)* getDp(100)/ getDp(160))
        mLottieAnimationView= ImageView(mAct)
        mLayoutParams.addRule(CENTER_HORIZONTAL)
        this@AndroidViewFooter.mLottieAnimationView?.let { it1 ->
            it1.layoutParams = mLayoutParams
            Glide.with(this).asGif().load(R.mipmap.logo_loading).into(it1)
        }

        // The image is added before the text, so the text is drawn above it where their bounds
        // overlap.
        addView(mLottieAnimationView!!);

        var mLayoutParams2= LayoutParams(getDp(100),getDp(111)* getDp(100)/ getDp(160))
        tvEmptyView= TextView(mAct)
        mLayoutParams2.addRule(CENTER_IN_PARENT)
        tvEmptyView?.setGravity(CENTER_IN_PARENT)
        tvEmptyView!!.layoutParams = mLayoutParams2
        // The text starts hidden, so the footer shows the animation until setNoMoreData(true)
        // runs.
        tvEmptyView?.gone()
        tvEmptyView?.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL)
        tvEmptyView?.setText(R.string.txt_load_more_end)
        mAct?.let {

            tvEmptyView?.setTextColor(ContextCompat.getColor(it, R.color.transparent))
        }
        addView(tvEmptyView!!);

    }

    override fun getView(): View {
        return this;
    }
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Views are built lazily on the first move. Before then both view fields are null and
        // setNoMoreData only records its value, which is applied here once the views exist.
        if(!mHasInit) {
            // 首次拖动时才创建加载动画和提示文字
            initLoiite()
            mHasInit = true
            setNoMoreData(mNoMoreData)
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState:RefreshState,newState:RefreshState) {
        when(newState){
            RefreshState.RefreshFinish -> {
                L.e("")
            }
            else->{

            }
        }
    }
    /**
     * Safe calls on both views mean a call made before the first move only records the flag; the
     * visibility change happens later in onMoving.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {


            L.e("setNoMoreData "+noMoreData)
        mNoMoreData = noMoreData


        // Exactly one of the two views is shown: the end text when there is no more data,
        // otherwise the loading animation.
        if(noMoreData){



            mLottieAnimationView?.let {
                it?.gone()
            }
            tvEmptyView?.let {
                it?.visible()
            }
        }else{
            mLottieAnimationView?.let {
                it?.visible()
            }
            tvEmptyView?.let {
                it?.gone()
            }
        }

        // Returning true tells the refresh layout the footer has handled the no-more-data state
        // itself.
        return true;//true 表示处理了数据
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return true;
    }

    override fun isSupportHorizontalDrag() = false

    /**
     * Returns 0 as the delay after loading finishes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean)=0


    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    /**
     * The kernel is stored for later use by this footer.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        this.kernel = kernel
        this@AndroidViewFooter?.let {
            // mDesColor keeps its initial value 0 unless changed, so the background falls back to
            // fully transparent.
            kernel.requestDrawBackgroundFor(
                it,
                if (mDesColor == 0) Color.parseColor("#00000000") else mDesColor
            )
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }


    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        //开始动画（此时松开手指）
    }
    override fun setPrimaryColors(vararg colors: Int) {
        //布局设置主题颜色，由于在代码里面所以没用上
    }

}
