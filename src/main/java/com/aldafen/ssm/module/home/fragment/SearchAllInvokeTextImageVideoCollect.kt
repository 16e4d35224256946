/*
 * Toggles one video's favorite flag in the search-all list and adjusts its local favorite count.
 * It then refreshes that row and posts the new state on RxBus.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean

class SearchAllInvokeTextImageVideoCollect(
    private val videoInfo: VideoDetailsBean,
    private val frm: SsmSearchAllListFrm,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // favoriteIf must be non-null before the toggle; the flipped value picks the branch below.
        videoInfo.favoriteIf = !videoInfo.favoriteIf!!
        if (videoInfo.favoriteIf!!) {
            // An empty favoritesShow means the count starts at 1 rather than being incremented.
            if (videoInfo.counter?.favoritesShow.isNullOrEmpty()) {
                videoInfo.counter?.favorites = 1
            } else {
                videoInfo.counter?.favorites = (videoInfo.counter?.favorites ?: 0) + 1
            }
        } else {
            if (videoInfo.counter?.favoritesShow.isNullOrEmpty()) {
                // Only the display string is reset here; favorites keeps its old value.
                videoInfo.counter?.favoritesShow = "0"
            } else {
                // The decrement is floored at zero, so 3 becomes 2 while 0 stays 0.
                if ((videoInfo.counter?.favorites ?: 0) > 0) {
                    videoInfo.counter?.favorites = (videoInfo.counter?.favorites ?: 0) - 1
                } else {
                    videoInfo.counter?.favorites = 0
                }
            }
        }
        L.e(videoInfo.counter?.favorites.toString())
        frm.searchAllMultiAdapter?.notifyItemChanged(position)
        // Throws if postId or counter.favorites is null.
        RxBus.post(
            UpdatePostCollect(
                videoInfo.postId!!.toString(),
                videoInfo.favoriteIf!!,
                videoInfo.counter?.favorites!!
            )
        )
    }
}
