/*
 * Does the same collect toggle for a second shared feed item type, where the flag lives inside
 * actionInfo instead of on the item itself. A non-null argument triggers the toggle, the count
 * update, the row refresh and an RxBus event carrying shareId, the resulting state and the count.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.module.home.adapter.SearchResultMultiItemAdapter

class CollectShareB(
    private val item: ShareFeedBeanB,
    private val adapter: SearchResultMultiItemAdapter,
    private val position: Int
): (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            item.apply {
                // With no actionInfo the item counts as not collected before, so it is collected
                // now.
                actionInfo?.apply { collected = (actionInfo?.collected != true) }
                if (counter == null) {
                    counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                // Reads the flag after the flip. With no actionInfo the item is treated as
                // collected every time, so the count rises by one on each call.
                if (actionInfo?.collected ?: true) {
                    counter!!.apply { collects += 1 }
                } else {
                    // Un-collecting never takes the count below zero.
                    counter!!.apply { if (collects > 0) collects -= 1 }
                }
                adapter.notifyItemChanged(position)
                RxBus.post(
                    UpdatePostCollect(
                        shareId!!,
                        actionInfo?.collected ?: true,
                        counter?.collects!!
                    )
                )
            }
        }
    }
}
