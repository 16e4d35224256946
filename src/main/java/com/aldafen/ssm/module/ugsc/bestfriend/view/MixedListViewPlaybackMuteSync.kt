/*
 * Applies the shared mute flag from VideoPlayerManager to a video holder through the list view's
 * controller, ignoring the integer argument.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

internal class MixedListViewPlaybackMuteSync(private val listView: MixedListView) : (Int, BfVideoListViewHolder) -> Unit {
    override fun invoke(p1: Int, holder: BfVideoListViewHolder) {
        // The safe call skips the update entirely while the list view has no controller.
        listView.mController?.setMute(holder, VideoPlayerManager.isMute)
    }
}
