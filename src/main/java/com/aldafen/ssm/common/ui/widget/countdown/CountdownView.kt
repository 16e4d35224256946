package com.aldafen.ssm.common.ui.widget.countdown

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.aldafen.ssm.common.R

/**
 * Shows the time left as mm:ss and calls the end listener at zero. It starts on its own when
 * attached if cv_countdownSeconds is set, or through start().
 */
class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnCountdownEndListener {
        fun onEnd(cv: CountdownView)
    }

    private var listener: OnCountdownEndListener? = null
    private var autoSeconds = 0
    private var endAt = 0L
    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.elapsedRealtime()
            show(left)
            if (left <= 0) {
                endAt = 0
                listener?.onEnd(this@CountdownView)
            } else {
                postDelayed(this, (left % 1000).takeIf { it > 0 } ?: 1000)
            }
        }
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView)
            autoSeconds = a.getInt(R.styleable.CountdownView_cv_countdownSeconds, 0)
            a.recycle()
        }
    }

    fun setOnCountdownEndListener(listener: OnCountdownEndListener?) {
        this.listener = listener
    }

    fun start(millis: Long) {
        removeCallbacks(tick)
        endAt = SystemClock.elapsedRealtime() + millis
        tick.run()
    }

    private fun show(leftMillis: Long) {
        val s = ((leftMillis.coerceAtLeast(0) + 999) / 1000)
        text = String.format("%02d:%02d", s / 60, s % 60)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(tick)
        if (endAt > 0) tick.run() else if (autoSeconds > 0) start(autoSeconds * 1000L)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
