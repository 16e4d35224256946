/*
 * Toggles a shared post's like in the search-all list once a non-null id arrives and keeps its
 * like count in step. It then refreshes that row and posts the result on RxBus.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanB

class SearchAllLikeShareAB2(
    private val item: ShareFeedBeanB,
    private val frm: SsmSearchAllListFrm,
    private val position: Int
) : (String?) -> Unit {

    override fun invoke(id: String?) {
        id?.let {
            // With no actionInfo the toggle changes nothing, so liked == true below is false and
            // the unlike branch runs.
            item.actionInfo?.liked = !(item.actionInfo?.liked ?: false)
            if (null == item.counter) {
                // A missing counter is replaced with zeros so the arithmetic below has a value.
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            if (item.actionInfo?.liked == true) {
                item.counter?.likes = item.counter?.likes!! + 1
            } else {
                // The decrement is floored at zero, so 1 becomes 0 while 0 stays 0.
                if (item.counter?.likes!! > 0) {
                    item.counter?.likes = item.counter?.likes!! - 1
                } else {
                    item.counter?.likes = 0
                }
            }
            frm.searchAllMultiAdapter?.notifyItemChanged(position)
            // The event is keyed by shareId. Throws if it is null.
            RxBus.post(
                UpdatePostLike(
                    item.shareId!!,
                    item.actionInfo?.liked == true,
                    item.counter?.likes!!
                )
            )
        }
    }
}
