/*
 * Adds binding of a holder to a video entry on top of the basic controls, with no-op defaults for
 * the optional hooks, so an implementer must supply only bind and recycle.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 播放执行适配器。
 *
 * 具体播放器 attach、bind、recycle、start、pause 等动作由 Binder 实现。
 */
interface MediaPlayerBinder<VH : IBaseMediaViewHolder> : MediaPlayerControl<VH> {

    fun attach(context: Context) = Unit

    fun bind(holder: VH, videoInfo: VideoDetailsBean?)

    fun detach() = Unit

    fun recycle(holder: VH)

    /** Pauses, recycles, rebinds and restarts the holder. */
    fun recover(holder: VH, videoInfo: VideoDetailsBean) {
        pause(holder)
        recycle(holder)
        bind(holder, videoInfo)
        start(holder)
    }

    fun startInnerPlayer(holder: VH) {
        start(holder)
    }

    fun reset(holder: VH) = Unit

    fun setMute(holder: VH, mute: Boolean) = Unit

    /**
     * Null means no id is known; MediaSession then keeps the previously stored current id.
     */
    fun currentVideoId(holder: VH): String? = null

    fun unbind(holder: VH) {
        pause(holder)
    }
}
