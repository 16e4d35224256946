/*
 * Toggles a post's favorite flag on click, adjusts its favorites count, then refreshes the row,
 * syncs the fragment's session and broadcasts the new state.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

internal class CollectClickAction(
    private val item: VideoDetailsBean,
    private val holder: PictureTextListViewHolder,
    private val fragment: PictureTextListFragment,
) : () -> Unit {
    override fun invoke() {
        // favoriteIf must be non-null, or this throws before anything changes.
        item.favoriteIf = !item.favoriteIf!!
        // With no counter, nothing is refreshed, synced or broadcast.
        item.counter?.let { counter ->
            if (item.favoriteIf!!) {
                counter.favorites = counter.favorites + 1
            } else {
                // Unfavoriting decrements, floored at zero, only when favoritesShow has text;
                // otherwise the count stays and favoritesShow becomes "0".
                if (counter.favoritesShow.isNotEmpty()) {
                    counter.favorites = if (counter.favorites > 0) counter.favorites - 1 else 0
                } else {
                    counter.favoritesShow = "0"
                }
            }
            holder.updateAction(item)
            fragment.syncSessionData()
            RxBus.post(UpdatePostCollect(item.postId!!.toString(), item.favoriteIf!!, counter.favorites))
        }
    }
}
