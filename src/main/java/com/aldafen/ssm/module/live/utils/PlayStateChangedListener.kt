package com.aldafen.ssm.module.live.utils

/**
 * 播放状态监听
 */
interface PlayStateChangedListener {

    /**
     * loading 状态结束后开始播放
     */
    fun onStart()

    /**
     * 播放完成
     */
    fun onCompletion()

}
