/*
 * A FrameLayout that turns raw touches into gestures: a single tap reports pause after 500 ms, a
 * double tap shows a floating heart and reports a like, a held press reports a long press after
 * 1000 ms, and, when supportClearScreen is set, a two-finger pinch reports a clamped scale factor.
 * The decisions are delayed Handler messages, and every ACTION_DOWN clears the pending ones, so a
 * later touch cancels an earlier decision. onTouchEvent and the handler callbacks share
 * mClickCount, lastX/lastY, isLongPress and lastFact. While a pinch is moving, isIntercept makes
 * onInterceptTouchEvent take events away from the children.
 */
package com.aldafen.ssm.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import java.lang.ref.WeakReference
import java.util.Random
import kotlin.math.abs
import kotlin.math.sqrt

class LikeLayout : FrameLayout {

    /**
     * Taps in the current sequence: raised on each ACTION_DOWN, set to 1 by a stationary
     * ACTION_UP, and cleared by moves, cancels and handler callbacks. pauseClick acts only when it
     * is exactly 1.
     */
    private var mClickCount = 0
    private var lastX = 0f
    private var lastY = 0f
    private var isLongPress: Boolean = false

    /**
     * 允许出现清屏模式
     */
    var supportClearScreen: Boolean = false

    var isClearScreen = false

    /**
     * Finger distance at the first two-finger move; each single-pointer event resets it to 0, so
     * the next pinch takes a fresh baseline.
     */
    private var firstDis = 0f
    /**
     * Last scale factor sent to scaleListener; while it is nonzero a resetListener call is still
     * owed, and onPointerListener sets it back to 0.
     */
    private var lastFact = 0f
    private var lastX1 = 0
    private var lastY1 = 0
    private var lastX2 = 0
    private var lastY2 = 0

    var onLikeListener: () -> Unit = {}
    var onPauseListener: () -> Unit = {}
    var onLongPressListener: () -> Unit = {}
    var onDoublePointerListener: (Boolean) -> Unit = {}
    var onPointerListener: () -> Unit = {}
    var scaleListener: (Float) -> Unit = {}
    var resetListener: (Float) -> Unit = {}
    var showScreenListener: () -> Unit = {}


    /**
     * Its intrinsic width and height size and place each heart.
     */
    private var icon: Drawable = resources.getDrawable(R.mipmap.ic_heart)
    private val mHandler = LikeLayoutHandler(this)
    companion object {
        // Holds the view weakly so queued delayed messages do not keep it alive; once it has been
        // collected, each message does nothing.
        private class LikeLayoutHandler(view: LikeLayout) : Handler() {
            private val view: WeakReference<LikeLayout> = WeakReference(view)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    FLAG_PAUSE_PLAY -> {
                        view.get()?.pauseClick()
                    }
                    FLAG_CLICK_MORE -> {
                        view.get()?.onClickMore()
                    }
                    FLAG_LONG_PRESS -> {
                        view.get()?.onLongPress()
                    }
                    // This resolves to the private onPointerListener function, which passes
                    // lastFact to resetListener.
                    FLAG_DOUBLE_POINTER -> view.get()?.onPointerListener()
                }
            }

        }

        /**
         * 暂停播放标记
         */
        const val FLAG_PAUSE_PLAY = 0

        /**
         * 点赞标记
         */
        const val FLAG_CLICK_MORE = 1

        /**
         *  长按标记
         */
        const val FLAG_LONG_PRESS = 2

        /**
         * 监听双指点击
         */
        const val FLAG_DOUBLE_POINTER = 3

    }


    /**
     * Children are not clipped, so a heart that grows to 2x and rises 150 px can draw past its own
     * bounds.
     */
    constructor(context: Context) : super(context) {
        clipChildren = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        clipChildren = false
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipChildren = false
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointCount = event.pointerCount
        val action = event.actionMasked
        // While two or more fingers are down, any pending tap, long-press or reset decision is
        // dropped.
        if (pointCount > 1 && supportClearScreen) {
            isLongPress = false
            mClickCount = 0
            mHandler.removeCallbacksAndMessages(null)

            if (action == MotionEvent.ACTION_DOWN) {
                L.i("pointerCount ACTION_DOWN")
            }
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                L.i("pointerCount ACTION_POINTER_DOWN")
            }
            if (action == MotionEvent.ACTION_MOVE) {
                L.i("isIntercept1:$isIntercept")
                // From here on, onInterceptTouchEvent takes the gesture away from the children
                // until a single-pointer event clears this flag.
                isIntercept = true
                if (pointCount == 2) {
                    onDoublePointerListener.invoke(true)

                    //XY1 是第一根手指的位置
                    val ax = event.getX(0)
                    val ay = event.getY(0)
                    //XY2 是第二根手指的位置
                    val bx = event.getX(1)
                    val by = event.getY(1)

                    val cx = if (ax > bx) {
                        ax - bx
                    } else {
                        bx - ax
                    }
                    val cy = if (ay > by) {
                        ay - by
                    } else {
                        by - ay
                    }

                    // Straight-line distance between the two fingers; for example, fingers 60 px
                    // apart in x and 80 px apart in y give 100.
                    val currDis = sqrt((cx * cx + cy * cy).toDouble()).toFloat()

                    if (firstDis == 0f){
                        firstDis = currDis
                    }
                    // Ratio to the baseline: 100 px at the start and 180 px now gives 1.8, which
                    // is clamped to 1.5; 40 px now gives 0.4, clamped to 0.5.
                    var fact = currDis / firstDis
                    L.i("pointerCount ACTION_MOVE fact:$fact")
                    if (fact > 1.5f){
                        fact = 1.5f
                    }
                    if (fact < 0.5f){
                        fact = 0.5f
                    }
                    //变化率不小于0.07并且距上次超过70毫秒
                    if (abs(fact - lastFact) >= 0.07f && System.currentTimeMillis() - lastTime > 70){
                        scaleListener.invoke(fact)
                        lastFact = fact
                        lastTime = System.currentTimeMillis()
                    }
                    L.i("pointerCount ACTION_MOVE:$currDis")
                }
            }
            if (action == MotionEvent.ACTION_POINTER_UP){
                if (lastFact != 0f) {
                    L.i("pointerCount ACTION_POINTER_UP")
                    // The reset waits 200 ms, and a following ACTION_UP cancels the wait by
                    // resetting at once.
                    mHandler.sendEmptyMessageDelayed(FLAG_DOUBLE_POINTER, 200)
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                L.i("pointerCount ACTION_UP")
            }

            // All multi-pointer events are consumed here and never reach the single-touch logic.
            return true
        }

        firstDis = 0f
        isIntercept = false
        // Each single-pointer event reports the current clear-screen state.
        onDoublePointerListener.invoke(isClearScreen)

        if (event.action == MotionEvent.ACTION_MOVE) {
            L.i("ACTION_MOVE")
            //如果上次的点击位置与这次移动位置不一致，说明在移动
            isLongPress = false
            //取消单击事件的处理跳过
            mHandler.removeMessages(FLAG_PAUSE_PLAY)
            //重置双击计数
            mClickCount = 0
            val currX = event.x
            val currY = event.y
            L.i("ACTION_MOVE x:${currX - lastX}")
            L.i("ACTION_MOVE y:${currY - lastY}")
            // lastX/lastY hold the ACTION_DOWN point, so in clear-screen mode a drift of more than
            // 30 px sideways or 100 px vertically asks for the screen to come back.
            if (isClearScreen && (abs(currX - lastX) > 30 || abs(currY - lastY) > 100)) {
                showScreenListener.invoke()
            }
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            L.i("ACTION_MOVE")
            isLongPress = false
            //取消单击事件的处理跳过
            mHandler.removeMessages(FLAG_PAUSE_PLAY)
            //重置双击计数
            mClickCount = 0
        }
        if (event.action == MotionEvent.ACTION_UP) {
            L.i("ACTION_UP")
            // Ends a pinch that is still owed a reset, and removes the delayed
            // FLAG_DOUBLE_POINTER.
            if (lastFact != 0f) {
                onPointerListener()
            }

            val currX = event.x
            val currY = event.y
            //如果上次的点击位置与这次移动位置不一致，说明在移动
            if (lastX == currX && lastY == currY) {
                //计数置为一，延迟500毫秒，查看是否执行暂停命令或是执行点赞
                mClickCount = 1
                //启动单击事件的处理，延迟500毫秒执行，目的是为了与双击事件做区分。
                mHandler.sendEmptyMessageDelayed(FLAG_PAUSE_PLAY, 500)
                isLongPress = false
            }
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            L.i("ACTION_DOWN")
            //x,y坐标的位置就是点赞图标底边的中心位置
            val x = event.x
            val y = event.y
            //记下这次的坐标
            lastX = x
            lastY = y
            //计数
            mClickCount++
            //取消双击暂停播放事件的处理
            mHandler.removeCallbacksAndMessages(null)
            //事件的处理（大于等于两次则为双击）
            if (mClickCount >= 2) {
                addHeartView(x, y)
                onLikeListener.invoke()
                isLongPress = false
                //延迟500毫秒再启动点击事件判断,也就是两次点击的最大延迟时间
                mHandler.sendEmptyMessageDelayed(FLAG_CLICK_MORE, 500)
            }else {
                isLongPress = true
                mHandler.sendEmptyMessageDelayed(FLAG_LONG_PRESS, 1000)
            }
            return true
        }



        return super.onTouchEvent(event)
    }

    private var lastTime = 0L

    /**
     * 是否拦截事件
     */
    private var isIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isIntercept){
            return true
        }
        return super.onInterceptTouchEvent(ev)

    }


    /**
     * Fires 500 ms after a stationary ACTION_UP, but only if no later DOWN raised the count.
     */
    private fun pauseClick() {
        if (mClickCount == 1 ) {
            onPauseListener.invoke()
        }
        mClickCount = 0
    }


    private fun onClickMore() {
        mClickCount = 0
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * isLongPress is cleared by a move, cancel, stationary UP, multi-touch or double tap, so only
     * a still, held press gets this far.
     */
    private fun onLongPress() {
        if (isLongPress) {
            //取消单击事件的处理跳过
            lastX = 0f
            mClickCount = 0
            mHandler.removeCallbacksAndMessages(null)
            onLongPressListener.invoke()
        }
    }

    /**
     * Sends the last factor once and then clears it, so the ACTION_UP path and the delayed message
     * cannot both report it.
     */
    private fun onPointerListener() {

        mHandler.removeMessages(FLAG_DOUBLE_POINTER)
        if (lastFact != 0f){
            L.i("onPointerListener")
            resetListener.invoke(lastFact)
            lastFact = 0f
        }
    }

    /**
     * The margins put the icon's bottom-centre at the touch point; for example, a 100x80 icon at
     * (300, 500) gets left 250 and top 420.
     */
    private fun addHeartView(x: Float, y: Float) {
        //放心图片宽高
        val params = LayoutParams(icon.intrinsicWidth, icon.intrinsicHeight)
        params.leftMargin = (x - icon.intrinsicWidth / 2).toInt()
        params.topMargin = (y - icon.intrinsicHeight).toInt()
        val img = ImageView(context)
        img.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()
        //随机设置旋转角度
        matrix.postRotate(getRandomRotate())
        img.imageMatrix = matrix
        img.setImageDrawable(icon)
        img.layoutParams = params
        addView(img)

        val showAnimSet =
            getShowAnimSet(img)
        val hideAnimSet =
            getHideAnimSet(img)
        showAnimSet.start()
        //动画执行完成后执行消失动画
        showAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                hideAnimSet.start()
            }
        })
        //执行完消失动画后将view移除
        hideAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeView(img)
            }
        })
    }

    /**
     * A 100 ms pop that shrinks the heart from 1.2x to normal size.
     */
    private fun getShowAnimSet(view: ImageView): AnimatorSet {
        val showXAnim =
            ObjectAnimator.ofFloat(
                view,
                "scaleX",
                1.2f,
                1.0f
            )
        val showYAnim =
            ObjectAnimator.ofFloat(
                view,
                "scaleY",
                1.2f,
                1.0f
            )
        val set = AnimatorSet()
        set.playTogether(showXAnim, showYAnim)
        set.duration = 100
        return set
    }

    /**
     * Over 500 ms the heart fades to 0.1 alpha, grows to 2x and rises 150 px, then addHeartView
     * removes it.
     */
    private fun getHideAnimSet(view: ImageView): AnimatorSet {
        val hideAlphaAnim =
            ObjectAnimator.ofFloat(
                view,
                "alpha",
                1f,
                0.1f
            )
        val hideScaleXAnim =
            ObjectAnimator.ofFloat(
                view,
                "scaleX",
                1.0f,
                2f
            )
        val hideScaleYAnim =
            ObjectAnimator.ofFloat(
                view,
                "scaleY",
                1.0f,
                2f
            )
        val hideTranslateYAnim =
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                0f,
                -150f
            )
        val set = AnimatorSet()
        set.playTogether(hideAlphaAnim, hideScaleXAnim, hideScaleYAnim, hideTranslateYAnim)
        set.duration = 500
        return set
    }

    /**
     * Whole degrees from -10 to 9, so each heart tilts a little differently.
     */
    private fun getRandomRotate() = (Random().nextInt(20) - 10).toFloat()

}
