/*
 * Does the same favorite toggle as the fragment-level action, but for a PictureTextListViewHolder.
 * It changes the counter in place and asks the holder to redraw from item instead of notifying an
 * adapter position.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

class TopicVideoFragmentCollectClickAction(
    private val item: VideoDetailsBean,
    private val holder: PictureTextListViewHolder
) : () -> Unit {

    override fun invoke() {
        item.favoriteIf = !item.favoriteIf!!
        // The count update, holder refresh and RxBus post all sit inside apply, so with a null
        // counter the flag still flips but nothing is redrawn or posted.
        item.counter?.apply {
            if (item.favoriteIf == true) {
                if (favoritesShow.isNotEmpty()) {
                    favorites += 1
                } else {
                    favorites = 1
                }
            } else {
                if (favoritesShow.isNotEmpty()) {
                    if (favorites > 0) {
                        favorites -= 1
                    } else {
                        favorites = 0
                    }
                } else {
                    favoritesShow = "0"
                }
            }
            holder.updateAction(item)
            RxBus.post(UpdatePostCollect(item.postId!!.toString(), item.favoriteIf!!, favorites))
        }
    }
}
