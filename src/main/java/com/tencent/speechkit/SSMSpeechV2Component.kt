/*
 * Turns touch gestures into control of an SSMSpeechComponent. The touch listener consumes every
 * event, so after ACTION_DOWN starts recognition, this view also gets the matching up or cancel
 * event. Each result from the component replaces the stored text. A release inside the bounds
 * stops recognition and passes non-empty text to onRecordSuccess; a release outside, or
 * ACTION_CANCEL, cancels it. Both listeners are optional, and the boolean one is told false
 * whenever a gesture ends.
 */
package com.tencent.speechkit

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Voice input button shown above the keyboard: hold to speak, release to hand the recognised text
 * to the listener; lifting the finger outside the button cancels.
 */
@SuppressLint("ClickableViewAccessibility")
class SSMSpeechV2Component(context: Context) : FrameLayout(context) {
    private val hintView = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * It is added with zero size, so it sits in the view tree without taking space.
     */
    private val speech = SSMSpeechComponent(context)
    private var voiceInputListener: OnVoiceInputListener? = null
    private var recordingListener: ((Boolean) -> Unit)? = null
    /**
     * Reset at each press so text from an earlier gesture is never reported.
     */
    private var recognised = ""

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        hintView.setPadding(padding, padding, padding, padding)
        addView(speech, LayoutParams(0, 0))
        addView(hintView)
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    recognised = ""
                    voiceInputListener?.onStartRecording()
                    recordingListener?.invoke(true)
                    speech.start(object : SSMSpeechComponent.ResMsgListener {
                        override fun receiveMsg(result: String) {
                            recognised = result
                        }
                    })
                }
                MotionEvent.ACTION_UP -> {
                    // Event coordinates are relative to this view, so 0..width and 0..height is
                    // the button's area, edges included.
                    if (event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()) {
                        speech.stop()
                        voiceInputListener?.onFinishRecording()
                        // Only text received before the finger lifts is passed on, and empty text
                        // gives no success call.
                        if (recognised.isNotEmpty()) voiceInputListener?.onRecordSuccess(recognised)
                    } else {
                        speech.cancel()
                        voiceInputListener?.onCancelRecording()
                    }
                    recordingListener?.invoke(false)
                }
                // Handled the same way as a release outside the button.
                MotionEvent.ACTION_CANCEL -> {
                    speech.cancel()
                    voiceInputListener?.onCancelRecording()
                    recordingListener?.invoke(false)
                }
            }
            // Returning true claims the gesture, so the later up or cancel events reach this
            // listener.
            true
        }
    }

    fun setHintText(text: String) {
        hintView.text = text
    }

    fun setOnVoiceInputListener(listener: OnVoiceInputListener) {
        voiceInputListener = listener
    }

    /** Told true when recording starts and false when it ends. */
    fun setOnVoiceInputListener(listener: (Boolean) -> Unit) {
        recordingListener = listener
    }

    /**
     * Frees the underlying speech component; call this when the view is no longer used.
     */
    fun release() {
        speech.release()
    }

    interface OnVoiceInputListener {
        fun onStartRecording()
        fun onFinishRecording()
        fun onCancelRecording()
        fun onRecordSuccess(content: String?)
    }
}
