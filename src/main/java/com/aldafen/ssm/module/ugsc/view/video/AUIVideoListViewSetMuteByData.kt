/*
 * Sets a holder's mute state from the global mute setting and the type of the item at its index.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.manage.VideoPlayerManager

internal class AUIVideoListViewSetMuteByData constructor(
    private val view: AUIVideoListView
) : (Int, AUIVideoListViewHolder) -> Unit {
    override fun invoke(p1: Int, p2: AUIVideoListViewHolder) {
        // An index outside the list counts as not live, so only the global setting decides.
        val isLive = view.mDataList.getOrNull(p1)?.isLiveType() ?: false
        // A live item is always muted; otherwise the global flag decides, for example false and
        // false unmutes.
        view.mController?.setMute(holderInfo = p2, isMute = VideoPlayerManager.isMute || isLive)
    }
}
