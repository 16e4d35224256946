/*
 * Toggles the favorite state of one video post, adjusts its favorite count, redraws the row at
 * position in the fragment's adapter, then posts an UpdatePostCollect event over RxBus with the
 * post id, new state and count. Liking adds one only when favoritesShow is non-empty; otherwise
 * the count restarts at 1.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.VideoDetailsBean

class TopicVideoFragmentCollectAction(
    private val item: VideoDetailsBean,
    private val fragment: TopicVideoFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // favoriteIf must be non-null here, or the !! throws before anything changes.
        item.favoriteIf = !item.favoriteIf!!
        if (item.favoriteIf == true) {
            if (item.counter?.favoritesShow?.isNotEmpty() == true) {
                item.counter?.favorites = item.counter?.favorites?.plus(1) ?: 0
            } else {
                item.counter?.favorites = 1
            }
        } else {
            if (item.counter?.favoritesShow?.isNotEmpty() == true) {
                if ((item.counter?.favorites ?: 0) > 0) {
                    item.counter?.favorites = (item.counter?.favorites ?: 0) - 1
                } else {
                    item.counter?.favorites = 0
                }
            } else {
                item.counter?.favoritesShow = "0"
            }
        }

        fragment.adapter.notifyItemChanged(position)
        RxBus.post(
            UpdatePostCollect(
                item.postId!!.toString(),
                item.favoriteIf!!, item.counter!!.favorites
            )
        )
    }
}
