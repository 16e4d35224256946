/*
 * Runs when a like request on a type A feed item returns. It runs only for a non-null result. It
 * flips the item's liked flag, changes the like count to match, redraws that row of the adapter,
 * and posts UpdatePostLike with the item id, the flag and the new count.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.module.home.adapter.SearchResultMultiItemAdapter

internal class LikeShareAUpdater(private val item: ShareFeedBeanA,
                                 private val adapter: SearchResultMultiItemAdapter,
                                 private val position: Int) : (String?) -> Unit {
    override fun invoke(result: String?) {
        result?.run {
            // A null flag counts as not liked, so null or false becomes true, and true becomes
            // false.
            item.haveShareLiked = item.haveShareLiked != true

            if (item.counter == null) {
                // If the item has no counter yet, a zeroed one is created, so a first like gives
                // 1.
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            if (item.haveShareLiked!!)
                item.counter!!.likes++
            else {
                // Unliking never takes the count below zero. With likes at 0 the count stays 0;
                // liking at 3 gives 4.
                if (item.counter!!.likes > 0)
                    item.counter!!.likes--
                else
                    item.counter!!.likes = 0
            }

            adapter.notifyItemChanged(position)
            RxBus.post(UpdatePostLike(item.shareInfoId!!, item.haveShareLiked!!,
                    item.counter?.likes!!))
        }
    }

}
