package com.aldafen.ssm.module.ugsc.view.video

import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean

/**
 * 媒体列表 ViewHolder 的最小契约。
 *
 * 只暴露控制器需要的能力，避免 `MediaSession` 依赖具体 ViewHolder 的 UI 细节。
 */
interface IBaseMediaViewHolder {

    /** [seekTo] 跳转到指定进度 */
    fun seekTo(progress: Long)

    /** [showPlayIcon]
     * 播放/暂停 icon
     *
     */
    fun showPlayIcon(show: Boolean)

    /**
     * No default bodies, so every holder must implement all five members.
     */
    fun startExpandAnim()

    fun resetNewIdea()



    /**
     * 真实曝光数据
     * */
    fun getRealExpose(): FeedRealExposeBean?

}
