/*
 * Forwards a play-or-stop request for one holder to the view's controller, passing the optional
 * mute flag and the parentScroller callback through unchanged; nothing happens without a
 * controller.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

// 播放或暂停
internal class PlaybackPlayOrStop(private val view: PictureTextPlayerListView) :
    (PictureTextPlayerListViewHolder, Boolean?, (Boolean) -> Unit) -> Unit {
    override fun invoke(
        holder: PictureTextPlayerListViewHolder,
        mute: Boolean?,
        parentScroller: (Boolean) -> Unit,
    ) {
        view.mController?.playOrStop(holder, mute, parentScroller)
    }
}
