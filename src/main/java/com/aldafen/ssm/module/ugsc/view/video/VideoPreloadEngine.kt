/*
 * Declares a list-based video preload engine: replacing, appending, prepending, adding or removing
 * sources, moving to a position, a live flag, per-position cancel and release.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean

interface VideoPreloadEngine {
    fun setSources(data: List<VideoDetailsBean>?)
    fun addSources(videoBeanList: List<VideoDetailsBean>?)
    fun addSourcesToStart(videoBeanList: List<VideoDetailsBean>?)
    fun addSource(videoBean: VideoDetailsBean?, isFirst: Boolean)
    fun remove(pos: Int)
    fun moveTo(position: Int)
    fun setLive(isLive: Boolean)
    fun cancel(position: Int)
    fun release()
}
