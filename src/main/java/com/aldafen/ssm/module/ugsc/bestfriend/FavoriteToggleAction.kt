/*
 * Toggles the favorite state of one video in the best-friend list and keeps its favorite count in
 * step. It then refreshes that list row and broadcasts the change. The video, fragment and row
 * position are fixed at construction, so any caller can simply invoke the action.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class FavoriteToggleAction(
    private val videoInfo: VideoDetailsBean,
    private val fragment: BestFriendListFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        videoInfo.favoriteIf = !videoInfo.favoriteIf!!

        if (videoInfo.favoriteIf!!) {
            // A non-empty favoritesShow means a count already exists, so it is bumped (5 becomes
            // 6); otherwise counting restarts at 1.
            if (videoInfo.counter?.favoritesShow?.isNotEmpty() == true) {
                videoInfo.counter?.favorites = (videoInfo.counter?.favorites ?: 0) + 1
            } else {
                videoInfo.counter?.favorites = 1
            }
        } else {
            if (videoInfo.counter?.favoritesShow?.isNotEmpty() == true) {
                // Clamps at zero: 3 becomes 2, while 0 or a null count becomes 0.
                if ((videoInfo.counter?.favorites ?: 0) > 0) {
                    videoInfo.counter?.favorites = videoInfo.counter?.favorites!! - 1
                } else {
                    videoInfo.counter?.favorites = 0
                }
            } else {
                // When unfavoriting with no shown count, favorites is left as is and only
                // favoritesShow is set.
                videoInfo.counter?.favoritesShow = "0"
            }
        }
        L.e(videoInfo.counter?.favorites.toString())
        // Passing videoInfo as the payload lets the adapter rebind just the changed parts of the
        // row.
        fragment.videoListView!!.notifyItemChanged(position, videoInfo)
        RxBus.post(UpdatePostCollect(videoInfo.postId!!.toString(), videoInfo.favoriteIf!!, videoInfo.counter?.favorites!!))
    }
}
