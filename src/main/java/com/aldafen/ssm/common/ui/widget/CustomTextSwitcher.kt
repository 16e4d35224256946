/*
 * Fades a text switcher back and forth between the first two strings of a list. setTextList
 * installs the view factory and animations on first use, shows entry 0 and schedules a runnable.
 * That runnable flips currentIndex, picks the next delay and reschedules itself through start.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.TextSwitcher
import android.widget.TextView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.common.R

class CustomTextSwitcher(context: Context, attrs: AttributeSet) :
    TextSwitcher(context, attrs) {
    private val dataList = ArrayList<String>(2)
    private var currentIndex = 0
    private var inAnim: AnimationSet? = null
    private var outAnim: AnimationSet? = null
    private val animDuration: Int = 500
    private var delaySec: Long = 2000
    private val runnable = Runnable {
        if (dataList.isEmpty()) {
            return@Runnable
        }
        // Switching to index 1 sets a 1000ms delay and switching back to 0 sets 2000ms, so the
        // delay chosen here decides how long the text just set stays on screen.
        if (currentIndex == 0) {
            currentIndex = 1
            delaySec = CustomTextSwitcher.DELAY_4
        } else {
            currentIndex = 0
            delaySec = CustomTextSwitcher.DELAY_1
        }
        this@CustomTextSwitcher.setText(dataList[currentIndex])
        start()
    }

    fun setTextList(textList: ArrayList<String>) {
        // Lists with fewer than two entries are ignored because the runnable always reads index 1.
        // Entries after the second are never shown.
        if (textList.isEmpty() || textList.size < 2) {
            return
        }
        // The factory and animations are set only once because each setFactory call adds new child
        // views, and a ViewSwitcher holds at most two.
        if (dataList.isEmpty()) {
            setFactory(ViewFactory {
                val tv = TextView(context)
                tv.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tv.maxWidth = context.dp2px(40f)
                tv.gravity = Gravity.CENTER
                tv.setTextColor(color(R.color.white))
                tv.textSize = 12f
                tv.setShadowLayer(3f, 1f, 1f, color(R.color.color_801A1A23))
                return@ViewFactory tv
            })
            makeAnimation()
        }
        dataList.clear()
        dataList.addAll(textList)
        currentIndex = 0
        setText(dataList[currentIndex])
        // delaySec keeps whatever value the last switch left, so a repeated call may show entry 0
        // for 1000ms instead of 2000ms.
        removeCallbacks(runnable)
        start()
    }

    private fun start() {
        // Removing before posting keeps at most one runnable pending.
        removeCallbacks(runnable)
        postDelayed(runnable, delaySec)
    }


    private fun makeAnimation() {
        inAnim = AnimationSet(true)
        val alphaIn = AlphaAnimation(0f, 1f)
        inAnim?.addAnimation(alphaIn)
        inAnim?.duration = animDuration.toLong()
        setInAnimation(inAnim)
        outAnim = AnimationSet(true)
        val alphaOut = AlphaAnimation(1f, 0f)
        outAnim?.addAnimation(alphaOut)
        outAnim?.duration = animDuration.toLong()
        setOutAnimation(outAnim)
    }

    companion object {
        const val DELAY_1: Long = 2000

        const val DELAY_4: Long = 1000
    }
}
