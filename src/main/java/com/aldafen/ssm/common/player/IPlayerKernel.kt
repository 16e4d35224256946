/*
 * Abstracts a video engine behind a setDataSource, prepareAsync, start, pause, seek and release
 * lifecycle, with state getters and setters and a Surface hook for TextureView. Events are
 * reported to the PlayerKernelListener passed to setListener.
 */
package com.aldafen.ssm.common.player

import android.view.Surface

/**
 * 播放器抽象
 */
interface IPlayerKernel {
    fun setDataSource(source: PlaySource)
    fun prepareAsync()
    fun start()
    fun pause()
    fun stop()
    fun seekTo(positionMs: Long)
    fun release()

    fun setListener(listener: PlayerKernelListener?)

    // 状态查询
    fun getDurationMs(): Long
    fun getCurrentPositionMs(): Long
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun getSpeed(): Float
    fun setSpeed(value: Float)
    fun isMuted(): Boolean
    fun setMuted(value: Boolean)

    // 将 Surface 绑定到底层播放引擎（用于 TextureView）
    fun attachSurface(surface: Surface?)
}
