/*
 * Turns touches on a video area into four outcomes for a listener: a single tap that pauses, quick
 * repeated taps that like and show a floating heart, a long press, and multi-finger scaling handed
 * to an external ScaleGestureDetector. onTouchEvent records where and when each press starts, then
 * posts delayed messages to a main-looper handler, which calls back into the layout. Later events
 * cancel those messages or let them run, so timing decides which gesture wins. The click count,
 * last position, press time and long-press flag are shared by the touch path and the handler
 * callbacks. Hearts are temporary child ImageViews that are removed when their animation ends.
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
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

import java.lang.ref.WeakReference
import java.util.Random
import kotlin.math.abs

class VideoGestureLayout : FrameLayout {

    /**
     * Resolved from the theme on first use; if the theme gives null, double taps still report a
     * like but draw no heart.
     */
    private val icon:Drawable? by lazy { ThemeKtx.getThemeDrawable(context, R.attr.skin_icon_common_like) }

    private val mHandler = GestureLayoutHandler(this)
    /**
     * Counts releases in a run of quick taps; reaching 2 means a like.
     */
    private var mClickCount = 0

    /**
     * Origin of the current press for the move and tap distance checks. It is set back to 0 after
     * a large move, so that gesture's release usually fails the tap test too.
     */
    private var lastX = 0F
    private var lastY = 0F
    private var lastClickTime = 0L

    private var firstDis: Float = 0f
    /**
     * Set on DOWN to mean the press may still become long. A release within 600 ms, a large move,
     * a cancel or multi-touch clears it, so the delayed long-press message then does nothing.
     */
    private var isLongPress = false


    var isClearScreen = false
    var isScaling = false
    var scaleEnable = true
    var longPressEnable = true

    /**
     * Must be assigned before a multi-pointer touch arrives while scaleEnable is true, because
     * that path dereferences it with !!.
     */
    var scaleGestureDetector: ScaleGestureDetector? = null

    var gestureLayoutListener: GestureLayoutListener ?= null

    /**
     * Children are not clipped, so a heart can grow beyond its own bounds while scaling to 2.2
     * times.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr:Int = 0): super(context, attributeSet, defStyleAttr){
        clipChildren = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With two or more fingers, only the scale detector gets the event. Long-press and click
        // state is dropped, so lifting after a pinch is not read as a tap or a long press.
        if (event.pointerCount > 1 && scaleEnable) {
            parent.requestDisallowInterceptTouchEvent(true)
            isScaling = true
            L.i("pointCount2")
            isLongPress = false
            mClickCount = 0
            gestureLayoutListener?.onPointerListener(false)
            return scaleGestureDetector!!.onTouchEvent(event)
        }
        firstDis = 0f
        gestureLayoutListener?.onPointerListener(true)
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (event.x == lastX && event.y == lastY) {
                return true
            }
            val distanceX = abs(event.x - lastX)
            val distanceY = abs(event.y - lastY)
            L.i("ACTION_MOVE---: x=${event.x}, lastX=$lastX, y=${event.y}, lastY=$lastY, distanceX=$distanceX, distanceY=$distanceY")
            // Moving more than the threshold on either axis makes the gesture a drag: every
            // pending message is dropped and the tap state is reset.
            if (distanceX > MOVE_DISTANCE_THRESHOLD || distanceY > MOVE_DISTANCE_THRESHOLD) {
                mHandler.removeCallbacksAndMessages(null)
                lastX=0f
                lastY=0f
                mClickCount=0
                lastClickTime=0L
                isLongPress=false
            }
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            parent.requestDisallowInterceptTouchEvent(false)
            L.i("ACTION_CANCEL")
            mHandler.removeCallbacksAndMessages(null)
            lastX=0f
            lastY=0f
            mClickCount=0
            lastClickTime=0L
            isLongPress=false
        }
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x
            val y = event.y
            mClickCount += 1
            mHandler.removeCallbacksAndMessages(FLAG_LONG_PRESS)
            // Measured from this gesture's DOWN, so it is how long the finger was held, not the
            // gap between taps.
            val distanceTime = System.currentTimeMillis() - lastClickTime
            L.i("ACTION_UP: x=$x, y=$y, lastX=$lastX, lastY=$lastY, distanceTime=$distanceTime")
            // A hold of 600 ms or more zeroes the count after its increment, so it can never
            // complete a double tap.
            if (distanceTime < 600) {
                isLongPress = false
            } else {
                mClickCount=0
            }
            // Double tap example: the first release gives count 1 and schedules a pause in 150 ms.
            // A second DOWN within that time removes the pause, and the second release gives count
            // 2, which adds a heart and a like. The reset waits 250 ms, so a third quick tap
            // reaches 3 and likes again.
            if (mClickCount >= 2) {
                addHeartView(x, y)
                gestureLayoutListener?.onLikeListener()
                mHandler.sendEmptyMessageDelayed(FLAG_CLICK_MORE,250)
            }
            // A tap needs one pointer, no pending long press, and a release within 10 px of the
            // DOWN point on both axes.
            if (event.pointerCount == 1 && !isLongPress && abs(lastX - x) < MOVE_DISTANCE_THRESHOLD && abs(lastY - y) < MOVE_DISTANCE_THRESHOLD) {
                if (!isScaling) {
                    L.i("ACTION_actionUpPause pause")
                    // The pause waits 150 ms so that a following DOWN can cancel it. If it fires
                    // first, pauseClick zeroes the count and the next tap starts a new run.
                    mHandler.sendEmptyMessageDelayed(FLAG_PAUSE_PLAY,150)
                }
                isScaling = false
                isLongPress = false
            }
            // This comes after the tap branch so that the pause just scheduled for the second tap
            // is withdrawn.
            if (mClickCount >= 2) {
                mHandler.removeMessages(FLAG_PAUSE_PLAY)
            }
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            lastX = x
            lastY = y
            lastClickTime = System.currentTimeMillis()
            L.i("ACTION_DOWN: x=$x, y=$y, lastX=$lastX, lastY=$lastY, lastClickTime=$lastClickTime")
            // Clearing every message keeps the click count but cancels the previous tap's pending
            // pause or run reset.
            mHandler.removeCallbacksAndMessages(null)
            if (longPressEnable) {
                isLongPress = true
                mHandler.sendEmptyMessageDelayed(FLAG_LONG_PRESS, 600)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun pauseClick() {
        mClickCount = 0
        mHandler.removeMessages(FLAG_PAUSE_PLAY)
        gestureLayoutListener?.onPauseListener()
    }

    private fun onClickMore() {
        mClickCount = 0
        mHandler.removeMessages(FLAG_CLICK_MORE)
    }

    private fun onLongPress() {
        // The flag check ignores the message when the press was already released, moved or
        // cancelled.
        if (isLongPress) {
            mClickCount = 0
            mHandler.removeMessages(FLAG_LONG_PRESS)
            gestureLayoutListener?.onLongPressListener()
        }
    }


    /**
     * With a 100×80 drawable and a tap at (300, 500), leftMargin is 250 and topMargin is 420. The
     * heart is centred on the finger horizontally, with its bottom edge at the touch point.
     */
    private fun addHeartView(fin_X: Float, fin_Y: Float) {
        icon?.let { drawable ->
            val layoutParams = LayoutParams(drawable.intrinsicWidth, drawable.intrinsicHeight)
            //Set the position of the screen where the ImageView appears
            layoutParams.leftMargin = (fin_X - drawable.intrinsicWidth / 2).toInt()
            layoutParams.topMargin = (fin_Y - drawable.intrinsicHeight).toInt()

            val imgView = ImageView(context)
            imgView.scaleType = ImageView.ScaleType.MATRIX
            val m = Matrix()
            // nextInt(20) gives 0 to 19, so the angle runs from -10 to 9 degrees about the image's
            // top-left corner.
            m.postRotate(getRandomRotate())//Add random rotation of image angle
            imgView.imageMatrix = m
            imgView.setImageDrawable(drawable)
            imgView.layoutParams = layoutParams
            addView(imgView)

            //Add heart-shaped View to Window
            //Start the animation after layout has been completed
            imgView.post {
                // 心形View增加动画效果
                val showAnimator = getShowAnimSet(imgView)
                val hideAnimator = getHideAnimSet(imgView)
                // The end of the show set starts the hide set, and the end of the hide set removes
                // the view, so each heart lasts about 600 ms.
                showAnimator.start()
                //显示动画结束后执行隐藏动画，隐藏动画结束后移除当前加的心形view
                showAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        hideAnimator.start()
                    }
                })
                hideAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        removeView(imgView)
                    }
                })
            }
        }
    }

    /**
     * 显示动画效果
     */
    private fun getShowAnimSet(target: ImageView): AnimatorSet {
        val scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.5f, 1.0f)
        val scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 1.5f, 1.0f)
        val animSet = AnimatorSet()
        animSet.playTogether(scaleXAnim, scaleYAnim)
        animSet.duration = 100
        return animSet
    }

    /**
     * 消失动画效果
     */
    private fun getHideAnimSet(target: ImageView): AnimatorSet {
        // Over 500 ms the heart fades to 10% opacity, grows to 2.2 times its size and rises 150
        // px, all together.
        val alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.1f)
        val scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 2.2f)
        val scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 2.2f)
        val translationYAnim = ObjectAnimator.ofFloat(target, "translationY", 0f, -150f)
        val animSet = AnimatorSet()
        animSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim, translationYAnim)
        animSet.duration = 500
        return animSet
    }

    private fun getRandomRotate(): Float {
        return (Random().nextInt(20) - 10).toFloat()
    }

    /**
     * Messages run on the main thread, the same thread as touch events. The weak reference lets a
     * discarded layout be collected while messages are still pending, after which they are
     * ignored.
     */
    private class GestureLayoutHandler(gestureLayout: VideoGestureLayout) : Handler(Looper.getMainLooper()) {
        private val view: WeakReference<VideoGestureLayout> = WeakReference(gestureLayout)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FLAG_PAUSE_PLAY -> view.get()?.pauseClick()
                FLAG_CLICK_MORE -> view.get()?.onClickMore()
                FLAG_LONG_PRESS -> view.get()?.onLongPress()
            }
        }
    }

    companion object {
        /**
         * In pixels, the same unit as MotionEvent coordinates; it is both the drag threshold and
         * the tap tolerance.
         */
        const val MOVE_DISTANCE_THRESHOLD = 10
        const val FLAG_PAUSE_PLAY = 0
        const val FLAG_CLICK_MORE = 1
        const val FLAG_LONG_PRESS = 2
    }

    /**
     * onPointerListener is called on every touch event: false when the multi-pointer branch takes
     * it, true otherwise.
     */
    interface GestureLayoutListener {
        fun onPauseListener()
        fun onLongPressListener()
        fun onLikeListener()
        fun onPointerListener(isSingle: Boolean)
        fun onScaleBegin()
        fun onScaleEnd()
    }
}
