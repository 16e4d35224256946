/*
 * Shows a heart at the touch point when touch events come close together, animates it up and out,
 * then removes it. onTouchEvent keeps the times of the last two events in mHits. When the earlier
 * one is 100 to 200 ms old, it adds a 300 by 300 ImageView and plays an AnimatorSet built from the
 * helper methods below. All animators start together and differ only in start delay, so the delays
 * form the timeline.
 */
package com.aldafen.ssm.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import kotlin.random.Random

class LoveView: ConstraintLayout {


    var mContext: Context? = null
    /**
     * Tilt angles in degrees; each heart picks one at random.
     */
    var num = floatArrayOf(-35f, -25f, 0f, 25f, 35f)
        var listener: OnZanListener? = null
    fun setListeners(listener: OnZanListener) {
        this.listener = listener
    }
    constructor(context: Context): super(context){
        mContext = context
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        mContext = context
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        mContext = context
    }

    /**
     * Last two touch event times in uptime milliseconds, with index 0 the previous event and index
     * 1 the current one; starting at zero, the first event does not spawn a heart.
     */
    private val mHits = LongArray(2)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        L.e("aaaa${event?.action}")
        if(event?.actionMasked == MotionEvent.ACTION_POINTER_DOWN){
            L.e("aaaa${event?.action}")
        }
        // Every event shifts the window, including moves and ups, so a down followed by an up 150
        // ms later spawns a heart.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // 只在上一次触摸距今 100~200ms 之间时生成爱心
        if (mHits[0] >= SystemClock.uptimeMillis() - 200 && mHits[0] < SystemClock.uptimeMillis() - 100){
            val iv = ImageView(context)
            val params = LayoutParams(300, 300)
            params.leftToLeft = 0
            params.topToTop = 0
            // Constraints to parent 0 make these margins absolute; the offsets center the 300 px
            // image horizontally on the touch and lift it 230 px so it sits above the finger.
            params.leftMargin = (event!!.x - 150).toInt()
            params.topMargin = (event.y - 230).toInt()
            iv.setImageDrawable(resources.getDrawable(R.mipmap.ic_heart))
            iv.layoutParams = params
            listener?.zaned(0,0,0,0)
            addView(iv)
            // Timeline in ms: from 0 to 100 it shrinks from 2x to 0.9x while fading in, and the
            // 0-duration rotation tilts it at once. From 150 to 200 it grows back to 1x. From 400
            // it fades out by 700, grows to 3x by 1100 and rises 600 px by 1200, where the set
            // ends.
            val set = AnimatorSet()
            //点赞动画: 缩小, 回弹, 旋转, 上移, 淡出并放大
            set.play(scaleAni(iv, "scaleX", 2f, 0.9f, 100, 0))
                        .with(scaleAni(iv, "scaleY", 2f, 0.9f, 100, 0))
                        .with(rotation(iv, 0, 0, num[Random.nextInt(num.size)]))
                        .with(alphaAni(iv, 0f, 1f, 100, 0))
                        .with(scaleAni(iv, "scaleX", 0.9f, 1f, 50, 150))
                        .with(scaleAni(iv, "scaleY", 0.9f, 1f, 50, 150))
                        .with(translationY(iv, 0f, - 600f, 800, 400))
                        .with(alphaAni(iv, 1f, 0f, 300, 400))
                        .with(scaleAni(iv, "scaleX", 1f, 3f, 700, 400))
                        .with(scaleAni(iv, "scaleY", 1f, 3f, 700, 400))
            set.start()
            // Removing the heart at the end keeps children from piling up; removeViewInLayout does
            // this without requesting a new layout.
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeViewInLayout(iv)
                }

            })
        }
        // Delegating keeps the layout's normal touch handling, and its result decides whether
        // later events of the gesture reach this view.
        return super.onTouchEvent(event)
    }

    /**
     * Duration and delay come before the angles; with a single value, the animator starts from the
     * view's current rotation.
     */
    fun rotation(view: View, time: Long, delayTime: Long, vararg values: Float): ObjectAnimator{
        val rotation = ObjectAnimator.ofFloat(view, "rotation", *values)
        rotation.duration = time
        rotation.startDelay = delayTime
        rotation.setInterpolator { input -> input }
        return rotation
    }
    fun alphaAni(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator{
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, to)
        alpha.interpolator = LinearInterpolator()
        alpha.duration = time
        alpha.startDelay = delayTime
        return alpha
    }

    fun translationY(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator{
        val trans = ObjectAnimator.ofFloat(view, "translationY", from, to)
        trans.interpolator = LinearInterpolator()
        trans.startDelay = delayTime
        trans.duration = time
        return trans
    }

    /**
     * Unlike the other helpers, this one takes the duration between from and to.
     */
    fun translationX(view: View, from: Float, time: Long, to: Float, delayTime: Long): ObjectAnimator{
        val trans = ObjectAnimator.ofFloat(view, "translationX", from, to)
        trans.startDelay = delayTime
        trans.duration = time
        trans.interpolator = LinearInterpolator()
        return trans
    }

    fun scaleAni(view: View, propertyName: String, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator{
        val scale = ObjectAnimator.ofFloat(view, propertyName, from, to)
        scale.interpolator = LinearInterpolator()
        scale.startDelay = delayTime
        scale.duration = time
        return scale
    }

}
