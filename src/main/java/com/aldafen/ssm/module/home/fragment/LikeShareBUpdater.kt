/*
 * Handles the outcome of a like toggle on a share feed item: for a non-null result it flips the
 * liked flag, moves the like count to match, refreshes the item's adapter row and posts the new
 * state on RxBus; a null result changes nothing.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.module.home.adapter.SearchResultMultiItemAdapter

internal class LikeShareBUpdater(private val item: ShareFeedBeanB,
                                 private val adapter: SearchResultMultiItemAdapter,
                                 private val position: Int)
    : (String?) -> Unit {

    override fun invoke(result: String?) {
        result?.run {
            // A null actionInfo stays unset and is read as not liked below.
            item.actionInfo?.liked = item.actionInfo?.liked != true

            // Creating a zeroed counter lets a first like on an item without counts show 1.
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            if (item.actionInfo?.liked == true) {
                item.counter!!.likes++
            } else {
                // Clamped so that unliking at 0 likes keeps the count at 0.
                if (item.counter!!.likes > 0)
                    item.counter!!.likes--
                else
                    item.counter!!.likes = 0
            }

            adapter.notifyItemChanged(position)

            RxBus.post(UpdatePostLike(item.shareId!!, item.actionInfo?.liked == true,
                    item.counter?.likes!!))
        }
    }

}
