/*
 * Declares the callbacks that a player wrapper such as PictureRenderView reports through. Only
 * onVideoPosition has an empty default body, so implementers must define the rest.
 */
package com.aldafen.ssm.common.ui.widget

import com.aliyun.player.bean.InfoBean
import com.aldafen.ssm.common.bean.VideoDetailsBean

interface PlayerListener {
    //视频大小监听
    fun onVideoSizeChanged(width: Int, height: Int)

    //视频播放监听
    fun onCompletion(position: Int, videoBean: VideoDetailsBean)

    //视频播放进度
    fun onVideoPosition(currentPosition: Long, duration: Long, videoBean: VideoDetailsBean) {}

    //视频播放准备好
    fun onRenderingStart(position: Int, duration: Long, videoBean: VideoDetailsBean)

    //视频播放错误信息
    fun onError(videoBean:VideoDetailsBean)

    //视频状态改变
    fun onPlayStateChanged(position: Int, isPaused: Boolean)

    //视频信息
    fun onInfo(position: Int, infoBean: InfoBean)

    //视频准备好
    fun onPrepared(position: Int)
}
