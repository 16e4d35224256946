/*
 * Supplies what playback needs: a stream URL, a render view and a player event observer.
 */
package com.aldafen.ssm.module.live.utils

import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 播放组件
 */
interface PlayerComponent {

    val playerObserver: V2TXLivePlayerObserver

    fun getPlayUrl(): String

    fun getRenderView(): TXCloudVideoView
}
