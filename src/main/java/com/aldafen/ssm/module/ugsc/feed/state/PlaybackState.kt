package com.aldafen.ssm.module.ugsc.feed.state

/** 播放状态。 */
data class PlaybackState(
    val playing: Boolean = false,
    val mute: Boolean = false,
    val speed: Float = 1.0f,
    val prepared: Boolean = false
)
