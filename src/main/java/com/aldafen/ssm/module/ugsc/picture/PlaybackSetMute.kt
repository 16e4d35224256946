/*
 * Matches the (index, holder) action shape that the holder iterators take, so it can apply the
 * global mute setting to every holder they visit.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

// 按全局静音状态设置静音
internal class PlaybackSetMute(private val view: PictureTextPlayerListView) :
    (Int, PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(i: Int, holder: PictureTextPlayerListViewHolder) {
        // The index is ignored, and VideoPlayerManager.isMute is read again on each call, so a
        // change made between calls takes effect.
        view.mController?.setMute(holder, VideoPlayerManager.isMute)
    }
}
