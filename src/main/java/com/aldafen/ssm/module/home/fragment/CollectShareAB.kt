/*
 * Flips a shared feed item's collected flag when called with a non-null string, keeps its collects
 * count in step, refreshes that adapter row and broadcasts the change on RxBus. Only whether the
 * string is null matters; its value is never read.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.module.home.adapter.SearchResultMultiItemAdapter

class CollectShareAB(
    private val item: ShareFeedBeanA,
    private val adapter: SearchResultMultiItemAdapter,
    private val position: Int
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let { _ ->
            item.apply {
                // A null flag counts as not collected, so the first call sets it to true.
                haveShareCollected = (haveShareCollected != true)
                if (counter == null) {
                    // A missing counter starts at all zeros, so a first collect yields a count of
                    // 1.
                    counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                if (haveShareCollected!!) {
                    counter!!.apply { collects += 1 }
                } else {
                    // Un-collecting never takes the count below zero. A null argument skips
                    // everything.
                    counter!!.apply { if (collects > 0) collects -= 1 }
                }
                adapter.notifyItemChanged(position)
                RxBus.post(
                    UpdatePostCollect(
                        shareInfoId!!,
                        haveShareCollected!!,
                        counter?.collects!!
                    )
                )
            }
        }
    }
}
