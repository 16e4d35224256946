/*
 * Turns each text of datas into a one-line, ellipsized TextView child of a ViewFlipper;
 * startViewAnimator sets the slide-and-fade animations and flips every 3 seconds. Setting datas
 * again rebuilds the children and, once started, restarts flipping.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationSet
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.view.animation.Animation
import android.widget.TextView
import android.widget.ViewFlipper

/** Shows [datas] one line at a time, each sliding up in turn once startViewAnimator is called. */
class TextBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    /**
     * Set by startViewAnimator, so that a later datas assignment restarts the animation by itself.
     */
    private var started = false

    var datas: List<CharSequence> = emptyList()
        set(value) {
            field = value
            // Flipping is stopped before the old children go, and it only resumes through
            // startViewAnimator.
            stopFlipping()
            removeAllViews()
            value.forEach { text ->
                addView(TextView(context).apply {
                    this.text = text
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER_VERTICAL
                })
            }
            if (started) startViewAnimator()
        }

    fun startViewAnimator() {
        started = true
        flipInterval = 3000
        // The new line comes in from one line-height below, fading in, while the old one leaves
        // one line-height upward, fading out.
        inAnimation = slide(1f, 0f, 0f, 1f)
        outAnimation = slide(0f, -1f, 1f, 0f)
        // With zero or one child there is nothing to flip, so flipping stays off.
        if (childCount > 1) startFlipping() else stopFlipping()
    }

    private fun slide(fromY: Float, toY: Float, fromAlpha: Float, toAlpha: Float): Animation =
        AnimationSet(true).apply {
            addAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY))
            addAnimation(AlphaAnimation(fromAlpha, toAlpha))
            duration = 500
        }
}
