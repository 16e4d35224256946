/*
 * Toggles a post's favorite state when invoked, then adjusts the stored favorite count, refreshes
 * the count text and the selected icon in the item binding, and posts an UpdatePostCollect event
 * carrying the post id, new state and count. favoriteIf and postId must be non-null, or invoke
 * throws NullPointerException.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import kotlin.math.max

class CollectAction(
    private val item: VideoDetailsBean,
    private val binding: TogetherItemTogetherDetailBinding
) : Function0<Unit> {

    override fun invoke() {
        // 切换收藏状态
        item.favoriteIf = !(item.favoriteIf!!)
        if (item.favoriteIf!!) {
            // An empty or null favoritesShow sets the count straight to 1; otherwise it goes up by
            // one, so 4 becomes 5.
            item.counter?.favorites = (
                    if (item.counter?.favoritesShow.isNullOrEmpty()) 1
                    else (item.counter?.favorites ?: 0) + 1
            )
        } else {
            // Unfavoriting with no favoritesShow only sets that text to "0" and leaves favorites
            // unchanged.
            if (item.counter?.favoritesShow.isNullOrEmpty()) {
                item.counter?.favoritesShow = "0"
            } else {
                // Clamped at zero, so 0 stays 0 rather than becoming -1.
                item.counter?.favorites = max((item.counter?.favorites ?: 0) - 1, 0)
            }
        }
        binding.tvCollectNum.text = item.counter?.favoritesStr
        binding.imgCollect.isSelected = item.favoriteIf == true
        RxBus.post(
            UpdatePostCollect(
                item.postId!!.toString(),
                item.favoriteIf!!,
                item.counter?.favorites ?: 0
            )
        )
    }
}
