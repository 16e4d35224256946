/*
 * Adds two overridable defaults on top of MediaPlayerBinder for a player host.
 */
package com.aldafen.ssm.module.ugsc.view.video

interface PlayerHost<VH : IBaseMediaViewHolder> : MediaPlayerBinder<VH> {
    /**
     * By default isPlayHint is ignored and the single-argument isPlaying answers.
     */
    fun isPlaying(holder: VH, isPlayHint: Boolean?): Boolean = isPlaying(holder)

    /** 是否需要上报播放点击 */
    fun shouldTrackPlayClick(holder: VH): Boolean = true
}
