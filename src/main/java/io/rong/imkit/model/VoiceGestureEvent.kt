package io.rong.imkit.model

/**
 * 按住说话时的手势事件。
 */
data class VoiceGestureEvent(
    /**
     * MotionEvent.ACTION_*
     */
    val action: Int,
    val rawX: Float,
    val rawY: Float,
)
