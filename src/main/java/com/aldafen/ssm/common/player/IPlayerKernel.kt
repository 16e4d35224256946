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
    /**
     * Positions and durations in this interface are in milliseconds.
     */
    fun seekTo(positionMs: Long)
    fun release()

    /**
     * Accepts null so a caller can drop its listener.
     */
    fun setListener(listener: PlayerKernelListener?)

    // 状态查询
    val durationMs: Long
    val currentPositionMs: Long
    val videoWidth: Int
    val videoHeight: Int
    var speed: Float
    var isMuted: Boolean

    // 将 Surface 绑定到底层播放引擎（用于 TextureView）
    fun attachSurface(surface: Surface?)
}
