/*
 * Declares the basic playback actions, each applied to one view holder.
 */
package com.aldafen.ssm.module.ugsc.view.video

/** 播放器动作适配器。 */
interface MediaPlayerControl<VH : IBaseMediaViewHolder> {
    fun start(holder: VH)
    fun pause(holder: VH)
    fun isPlaying(holder: VH): Boolean
    fun release(holder: VH)
    fun setSpeed(holder: VH, speed: Float)
}
