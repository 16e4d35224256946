/*
 * Gives hosts a fixed controller API over a media list, in which every call forwards unchanged to
 * the MediaSession. The controller keeps no state of its own: list loading, buffer updates, page
 * callbacks, playback controls and tracking all act on the session's state. Playback and page
 * methods are open, so a subclass can override them and still delegate to the session.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 媒体列表控制器。
 *
 * 给宿主一个稳定入口，调用都转发给 [MediaSession]。
 */
open class BaseMediaListController<VH : IBaseMediaViewHolder>(
    protected val mediaSession: MediaSession<VH>
) {

    /**
     * Reads and writes the session's visibility directly; the controller stores no copy.
     */
    var isVisible: Boolean
        get() = mediaSession.isVisible
        set(value) { mediaSession.isVisible = value }

    /** [loadSources]
     * 加载视频数据
     */
    fun loadSources(videoList: List<VideoDetailsBean>?) {
        // The list, which may be null, is handed to the session as is; how it treats null is left
        // to the session.
        mediaSession.loadSources(videoList)
    }

    fun addSource(videoBeanList: List<VideoDetailsBean>?) {
        mediaSession.addSource(videoBeanList)
    }

    fun addSourceToStart(videoBeanList: List<VideoDetailsBean>?) {
        mediaSession.addSourceToStart(videoBeanList)
    }

    /**
     * isFirst defaults to false, and the flag is passed through to the session, which decides
     * where the item goes.
     */
    fun addSource(videoBean: VideoDetailsBean, isFirst: Boolean = false) {
        mediaSession.addSource(videoBean, isFirst)
    }

    fun remove(pos: Int) {
        mediaSession.remove(pos)
    }

    /**
     * [updateBufferPosition]
     * 更新视频缓冲进度
     * @param position 视频位置
     * @param buffer 缓冲进度
     */
    fun updateBufferPosition(position: Int,buffer:Long) {
        // Forwards the position and buffer values unchanged to the session.
        mediaSession.updateBufferPosition(position,buffer)
    }


    //-----------------bind viewHolder回调---------------

    open fun onPrepared(position: Int, viewHolder: VH) {
        // The page callbacks pass the position and holder straight through; an override should
        // call super to keep the session in step.
        mediaSession.onPrepared(position, viewHolder)
    }

    open fun onPageSelected(position: Int, viewHolder: VH) {
        mediaSession.onPageSelected(position, viewHolder)
    }

    open fun onPageHideHalf(position: Int, viewHolder: VH) {
        mediaSession.onPageHideHalf(position, viewHolder)
    }

    open fun onPageRelease(position: Int, viewHolder: VH) {
        mediaSession.onPageRelease(position, viewHolder)
    }

    /** [trackPlayTime]
     * 监听追踪播放时长
     *
     */
    fun trackPlayTime() {
        mediaSession.trackPlayTime()
    }



    fun resetExposeTime() {
        mediaSession.resetExposeTime()
    }

    /** [releasePreload]
     * 释放预加载
     *
     */
    fun releasePreload() {
        mediaSession.releasePreload()
    }

    /** [seekTo]
     * seekTo
     *
     * @param progress seek进度
     * @param viewHolder 外部传入的viewHolder
     */
    fun seekTo(progress: Long, viewHolder: VH) {
        mediaSession.seekTo(progress, viewHolder)
    }

    /** [playOrStop]
     * 播放或暂停
     *
     * @param viewHolder 相关viewhodler
     * @param isPlay 播放还是停止
     * @param callback 结束回调
     */
    open fun playOrStop(viewHolder: VH, isPlay: Boolean? = null, callback: ((Boolean) -> Unit)? = null) {
        // A null isPlay is forwarded as null, and the session decides both the action and when the
        // callback runs.
        mediaSession.playOrStop(viewHolder, isPlay, callback)
    }

    /**
     * 停止播放
     */
    open fun stopPlay(viewHolder: VH, isShowPauseIcon: Boolean? = true) {
        // isShowPauseIcon defaults to true and may also be passed as null; either value reaches
        // the session unchanged.
        mediaSession.stopPlay(viewHolder, isShowPauseIcon)
    }


    /**
     * 暂停播放
     *
     * @param viewHolder
     */
    open fun pause(viewHolder: VH) {
        mediaSession.pause(viewHolder)
    }

    /**
     * [setMute]
     * 设置是否静音
     *
     */
    open fun setMute(viewHolder: VH, mute: Boolean) {
        mediaSession.setMute(viewHolder, mute)
    }

    /**
     * 开始播放
     *
     * @param viewHolder
     * @param isShowPauseIcon
     */
    open fun startPlay(viewHolder: VH, isShowPauseIcon: Boolean? = true) {
        mediaSession.startPlay(viewHolder, isShowPauseIcon)
    }

    open fun recoverPlay(viewHolder: VH, videoInfo: VideoDetailsBean) {
        // Passes both the holder and the item to the session's recovery.
        mediaSession.recoverPlay(viewHolder, videoInfo)
    }

    open fun isPlaying(viewHolder: VH): Boolean {
        return mediaSession.isPlaying(viewHolder)
    }

    /**
     * [destroy]
     * destroy
     *
     */
    open fun destroy(viewHolder: VH) {
        // Only the given holder is handed to the session's destroy.
        mediaSession.destroy(viewHolder)
    }

    /**
     * [setSpeed]
     * 设置倍速
     *
     */
    open fun setSpeed(viewHolder: VH, speed: Float) {
        mediaSession.setSpeed(viewHolder, speed)
    }

}
