/*
 * Receives player kernel events, and every method has an empty default, so implementers override
 * only what they need. Positions and durations are in milliseconds.
 */
package com.aldafen.ssm.common.player

interface PlayerKernelListener {
    fun onPrepared(durationMs: Long) {}
    fun onPlayStateChanged(isPlaying: Boolean) {}
    fun onVideoSizeChanged(width: Int, height: Int) {}
    fun onPositionUpdate(positionMs: Long, durationMs: Long) {}
    fun onBufferUpdate(bufferedPositionMs: Long, durationMs: Long) {}
    fun onRenderingStart() {}
    fun onCompletion() {}
    fun onError(code: Int, message: String?) {}
}
