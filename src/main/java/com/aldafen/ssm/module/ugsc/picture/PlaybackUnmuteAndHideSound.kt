/*
 * Unmutes one holder through the controller and hides that holder's sound icon.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.core.view.isVisible
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

// 取消静音并隐藏声音图标
private class PlaybackUnmuteAndHideSound(private val view: PictureTextPlayerListView) :
    (PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder) {
        view.mController?.setMute(holder, false)
        // This runs even when mController is null, so the icon can be hidden while the mute state
        // stays unchanged.
        holder.getSoundIm().isVisible = false
    }
}
