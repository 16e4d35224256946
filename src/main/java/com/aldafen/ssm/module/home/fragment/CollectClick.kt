/*
 * Toggles a video item's favorite flag when invoked as a no-argument callback, adjusts its
 * favorites count, redraws the row through the holder and broadcasts the new state on RxBus. The
 * count change, the redraw and the event happen only when the item has a counter, but the flag
 * flips either way.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

class CollectClick(
    private val item: VideoDetailsBean,
    private val holder: PictureTextListViewHolder
) : () -> Unit {
    override fun invoke() {
        // A null favoriteIf throws here, before any counter work.
        item.favoriteIf = !item.favoriteIf!!
        item.counter?.let { counter ->
            //收藏功能 变更
            if (item.favoriteIf!!) {
                // Favorites goes up by 1 whether or not favoritesShow is empty.
                counter.favorites = counter.favorites.plus(1)
            } else if (counter.favoritesShow.isNotEmpty()) {
                // Clamps at zero, so a count of 0 stays 0 rather than becoming -1.
                counter.favorites = if (counter.favorites > 0) counter.favorites.minus(1) else 0
            } else {
                counter.favoritesShow = "0"
            }
            holder.updateAction(item)
            RxBus.post(
                UpdatePostCollect(
                    item.postId!!.toString(),
                    item.favoriteIf!!,
                    counter.favorites
                )
            )
        }
    }
}
