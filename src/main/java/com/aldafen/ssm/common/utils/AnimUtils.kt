/*
 * Flips a two-sided view around the Y axis in 600 ms and swaps which child is visible at the 90°
 * point. An angle animator drives the rotation and the visibility swap. A scale animator shrinks
 * the root to 0.6 and back. An AnimatorSet plays both together with one duration and draws the
 * root on a hardware layer while it runs.
 */
package com.aldafen.ssm.common.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View

object AnimUtils {


    /**
     * Y 轴 翻转动画（600ms）
     * @param rootView 提供动画的 根view
     * @param view1 根view下的 view1
     * @param view2 根view下的 view2
     */
    fun start3DRotateAnimator(rootView: View, view1: View, view2: View) {
        // 角度动画（0→180 或 180→0，由当前可视元素决定）
        val angleAnimator = ValueAnimator.ofFloat(
            if (view1.visibility == View.INVISIBLE) 0f else 180f,
            if (view1.visibility == View.INVISIBLE) 180f else 0f
        ).apply {
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                // Trace with view1 visible: the value runs from 180 to 90 in the else branch, so
                // rotationY goes from 0 to -90. Below 90 the faces swap and rotationY runs from 90
                // to 0. The jump from -90 to 90 is not seen because the view is edge-on at both
                // angles.
                if (value <= 90f) { // 旋转到90度时切换状态
                    // The visibility check makes the swap happen once per crossing, not on every
                    // frame.
                    if (view1.visibility != View.INVISIBLE) {
                        view1.visibility = View.INVISIBLE
                        view2.visibility = View.VISIBLE
                    }
                    rootView.rotationY = value
                } else {
                    if (view1.visibility != View.VISIBLE) {
                        view1.visibility = View.VISIBLE
                        view2.visibility = View.INVISIBLE
                    }
                    rootView.rotationY = value - 180
                }
            }
        }

        // 缩放动画（叠加在角度动画上）
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.6f, 1f).apply {
            addUpdateListener { anim ->
                val scale = anim.animatedValue as Float
                rootView.scaleX = scale
                rootView.scaleY = scale
            }
        }

        // 同时播放角度和缩放动画
        AnimatorSet().apply {
            // A duration set on the AnimatorSet applies to both children, so the scale stays in
            // step with the angle.
            duration = 600
            playTogether(angleAnimator, scaleAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The hardware layer is kept only for the animation's lifetime and is released
                    // in onAnimationEnd.
                    rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }

                override fun onAnimationEnd(animation: Animator) {
                    rootView.setLayerType(View.LAYER_TYPE_NONE, null)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            start()
        }
    }

}
